// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package com.google.android.gms.internal.ads;

import rewards.EarnedReward;

/** A reward: its amount and type. */
public class ya implements EarnedReward {
    public int amount;
    public String type = "";

    public int b() {
        return amount;
    }

    public String c() {
        return type;
    }
}
