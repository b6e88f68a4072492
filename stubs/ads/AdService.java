package ads;

import android.content.Context;

/**
 * Stand-in for the ad service, which is not rebuilt here: it takes an ad request and serves no ad.
 */
public class AdService
{
	/** Requests an ad for the given ad unit; returns whether one was served, which is never. */
	public static boolean request(Context context, String adUnitId)
	{
		return false;
	}
}
