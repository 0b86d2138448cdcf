/*
 * Fills the inherited image, title and text resource fields with the third slide's drawable and
 * strings.
 */
package introslides;

import com.mobile.caller.id.locator.number.R;

public class IntroSlideThree extends IntroSlideOne {
    public IntroSlideThree() {
        imageRes = R.drawable.intro_3;
        titleRes = R.string.intro_title_3;
        textRes = R.string.intro_text_3;
    }
}
