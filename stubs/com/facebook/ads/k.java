// Stand-in for the ad SDK's interstitial listener: the real SDK is an ad service and is not rebuilt here.
package com.facebook.ads;

public interface k
{
	void a(a_2 adError);

	void a();

	void b();

	void c();

	void e();

	void f();
}
