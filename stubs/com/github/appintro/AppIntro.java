// Stand-in for AppIntro (not served here): pages through the added slides with Next and Done.
package com.github.appintro;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The AppIntro library pages slides in a ViewPager that can be swiped. This stub instead shows one
 * slide at a time in a FrameLayout, and only the buttons change it.
 */
public abstract class AppIntro extends AppCompatActivity {
    public final List<Fragment> slides = new ArrayList<>();
    public int current;
    public FrameLayout pager;
    public LinearLayout bar;
    public View separator;
    public TextView indicator;
    public Button skipButton, nextButton, doneButton;
    public int selectedIndicatorColor = Color.DKGRAY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        pager = new FrameLayout(this);
        pager.setId(View.generateViewId());
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        separator = new View(this);
        root.addView(separator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
        bar = new LinearLayout(this);
        skipButton = new Button(this);
        skipButton.setText("Skip");
        skipButton.setOnClickListener(v -> onSkipPressed(slides.get(current)));
        indicator = new TextView(this);
        indicator.setGravity(android.view.Gravity.CENTER);
        nextButton = new Button(this);
        nextButton.setText("Next");
        nextButton.setOnClickListener(v -> goTo(current + 1));
        doneButton = new Button(this);
        doneButton.setText("Done");
        doneButton.setOnClickListener(v -> onDonePressed(slides.get(current)));
        bar.addView(skipButton);
        bar.addView(indicator, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        bar.addView(nextButton);
        bar.addView(doneButton);
        root.addView(bar);
        setContentView(root);
    }

    public void addSlide(Fragment slide) {
        slides.add(slide);
        if (slides.size() == 1) {
            getSupportFragmentManager().beginTransaction().replace(pager.getId(), slide).commit();
        }
        updateBar();
    }

    public void goTo(int index) {
        if (index < 0 || index >= slides.size() || index == current) {
            return;
        }
        Fragment old = slides.get(current);
        current = index;
        getSupportFragmentManager().beginTransaction().replace(pager.getId(), slides.get(index)).commit();
        updateBar();
        onSlideChanged(old, slides.get(index));
    }

    private void updateBar() {
        boolean last = current == slides.size() - 1;
        nextButton.setVisibility(last ? View.GONE : View.VISIBLE);
        doneButton.setVisibility(last ? View.VISIBLE : View.GONE);
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < slides.size(); i++) {
            dots.append(i == current ? "\u25CF " : "\u25CB ");
        }
        indicator.setText(dots.toString().trim());
        indicator.setTextColor(selectedIndicatorColor);
    }

    public void showStatusBar(boolean show) {
        if (!show) {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void setSkipButtonEnabled(boolean enabled) {
        skipButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setBarColor(int color) {
        bar.setBackgroundColor(color);
    }

    public void setSeparatorColor(int color) {
        separator.setBackgroundColor(color);
    }

    public void setColorDoneText(int color) {
        doneButton.setTextColor(color);
    }

    public void setNextArrowColor(int color) {
        nextButton.setTextColor(color);
    }

    /**
     * The unselected color is ignored here, while the library uses it for the unselected dots.
     */
    public void setIndicatorColor(int selected, int unselected) {
        selectedIndicatorColor = selected;
        updateBar();
    }

    public void onSkipPressed(Fragment currentFragment) {
        onDonePressed(currentFragment);
    }

    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
    }

    public void onDonePressed(Fragment currentFragment) {
    }
}
