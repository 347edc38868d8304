// Stand-in for the cocos2d-x engine's helper: the native method that the game calls.
package org.cocos2dx.lib;

public class Cocos2dxHelper {
    public static native void nativeRespWXLogin(String code);
}
