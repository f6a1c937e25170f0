// Stand-in for the Unity engine's player: it runs no engine.
package com.unity3d.player;

public class UnityPlayer {
	/**
	 * Empty here; Unity's quit shuts the engine down.
	 */
	public void quit() {
	}
}
