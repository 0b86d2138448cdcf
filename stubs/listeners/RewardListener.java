// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package listeners;

import rewards.EarnedReward;

public interface RewardListener {
    void onRewardEarned(EarnedReward reward);
}
