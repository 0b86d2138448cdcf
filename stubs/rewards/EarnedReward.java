// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package rewards;

public interface EarnedReward {
}
