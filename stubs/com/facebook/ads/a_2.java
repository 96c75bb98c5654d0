// Stand-in for the ad SDK's error type: the real SDK is an ad service and is not rebuilt here.
package com.facebook.ads;

public class a_2
{
}
