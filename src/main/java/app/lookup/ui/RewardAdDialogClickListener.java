package app.lookup.ui;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import app.ads2.RewardedAdLoader;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.mobile.caller.id.locator.number.CloneNumberSearch.NumberActivity;

/**
 * Handles click events for the reward ad dialog in NumberActivity.
 * Shows rewarded ads and handles user interactions with the dialog.
 *
 * @see DialogInterface.OnClickListener
 * @see NumberActivity
 */
public class RewardAdDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Used to show the ad, to set adShown and to submit the number.
     */
    public final NumberActivity activity;

    /**
     * Constructor for RewardAdDialogClickListener.
     *
     * @param activity The NumberActivity instance
     */
    public RewardAdDialogClickListener(NumberActivity activity) {
        this.activity = activity;
    }

    /**
     * Handles the click event for the reward ad dialog.
     * Shows a rewarded ad if available and handles user interactions.
     * Submits the number if no ad is available.
     *
     * @param dialogInterface The dialog interface
     * @param which The button that was clicked
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The dialog is closed first, so it is gone on every branch.
        dialogInterface.dismiss();
        
        // Static and shared. It is null when no ad has been stored, and it is cleared after each
        // dismissal below.
        if (RewardedAdLoader.rewardedAd != null) {
            // Show rewarded ad
            RewardedAdLoader.rewardedAd.show(activity, new OnUserEarnedRewardListener() {

                /**
                 * Handles reward completion.
                 * Sets the adShown flag when the user earns the reward.
                 *
                 * @param rewardItem The reward item earned by the user
                 */
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    Log.d("TAG", "The user earned the reward.");
                    rewardItem.getType();
                    rewardItem.getAmount();
                    // Mark the reward as earned
                    activity.adShown = true;
                }
            });

            // Set up ad dismissal callback
            RewardedAdLoader.rewardedAd.setContentCallback(new FullScreenContentCallback() {

                /**
                 * Handles ad dismissal.
                 * Loads a new ad and submits the number if the user watched the full ad.
                 */
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Runs on dismissal whether or not the reward was earned.
                    Log.d("iaminra", "Ad was dismissed.");
                    // Reset the ad and load a new one
                    RewardedAdLoader.rewardedAd = null;
                    // Because the field was cleared, a click before a new ad is stored takes the
                    // direct-submit branch.
                    RewardedAdLoader ad = new RewardedAdLoader();
                    ad.loadRewardedAd(activity);
                    
                    // Submit number if the reward was earned
                    if (activity.adShown) {
                        // adShown is set only in onRewardEarned and never reset to false here, so
                        // once true, later dismissals submit as well.
                        activity.submitNumber();
                    } else {
                        // Nothing is submitted; the user has to open the dialog again.
                        Toast.makeText(activity, "Please Watch Full Video Ad", Toast.LENGTH_SHORT).show();
                    }
                }

                /**
                 * Called when ad is shown.
                 * Logs the event for debugging.
                 */
                @Override
                public void onAdShowedFullScreenContent() {
                    // Logging only.
                    Log.d("iaminra", "Ad was shown.");
                }
            });
            
        } else {
            // If no ad is available, just submit the number
            activity.submitNumber();
        }
    }
}
