/*
 * Stand-in for the cocos2d-x engine's helper (the game engine is the host and cannot be had here).
 * The engine resumes its sound here; this stand-in has nothing to resume.
 */
package org.cocos2dx.lib;

public class Cocos2dxHelper {
	public static void onResume() {
	}
}
