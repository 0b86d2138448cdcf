/*
 * Runs a three-slide onboarding flow built on AppIntro, coloured from the app's resources, with
 * the skip button turned off. Pressing back at any point opens language selection. Pressing Done
 * opens the permission screen. Either way this activity finishes, so it is left off the back
 * stack.
 */
package com.mobile.caller.id.locator.number.Intro;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.appintro.AppIntro;
import com.mobile.caller.id.locator.number.R;
import com.mobile.caller.id.locator.number.manageAperoAd.language.LanguageSelectionActivity;
import com.eldevik.customs.calling.IntechActivities.Activity_Permission;

import introslides.IntroSlideOne;
import introslides.IntroSlideTwo;
import introslides.IntroSlideThree;

public class MainAppIntroScreen extends AppIntro {

    /**
     * Holds a colour resource id, not a resolved colour value. It is turned into a colour with
     * ContextCompat.getColor where it is used.
     */
    public int brandColor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        brandColor = R.color.purple_700;
        addSlide(new IntroSlideOne());
        addSlide(new IntroSlideTwo());
        addSlide(new IntroSlideThree());

        showStatusBar(false);
        // With skip disabled, the only ways out are paging through to Done or pressing back.
        setSkipButtonEnabled(false);
        setBarColor(ContextCompat.getColor(this, R.color.white));
        setSeparatorColor(ContextCompat.getColor(this, brandColor));
        setColorDoneText(ContextCompat.getColor(this, R.color.purple_700));
        setNextArrowColor(ContextCompat.getColor(this, R.color.purple_700));
        setIndicatorColor(ContextCompat.getColor(this, R.color.color_ff8247_90),ContextCompat.getColor(this, R.color.purple_700));
    }

    @Override
    public void onBackPressed() {
        // Whatever the base class does with back, the lines after it always run, so back leaves
        // the intro from any slide rather than stepping to the previous one.
        super.onBackPressed();
            Intent intent = new Intent(this, LanguageSelectionActivity.class);
            startActivity(intent);
            finish();

    }

    @Override
    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);
    }
    @Override
    public void onDonePressed(Fragment currentFragment) {
        // Finishing after the start means back from the permission screen does not return to the
        // intro.
        super.onDonePressed(currentFragment);
        Intent intent = new Intent(this, Activity_Permission.class);
        startActivity(intent);
        finish();
    }
}
