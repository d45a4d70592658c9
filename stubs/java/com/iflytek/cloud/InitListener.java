// Stand-in for the iFlytek speech SDK's InitListener callback.
package com.iflytek.cloud;

public interface InitListener
{
	void onInit(int code);
}
