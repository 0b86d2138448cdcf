/*
 * Fills the inherited image, title and text resource fields with the second slide's drawable and
 * strings.
 */
package introslides;

import com.mobile.caller.id.locator.number.R;

public class IntroSlideTwo extends IntroSlideOne {
    public IntroSlideTwo() {
        imageRes = R.drawable.intro_2;
        titleRes = R.string.intro_title_2;
        textRes = R.string.intro_text_2;
    }
}
