// Stand-in for the Vserv ad SDK (vAdEngine), an ad service that is not rebuilt here:
// the MIDlet side of it, called back when the ad is done.
package vAdEngine;

public interface VservInterface {
	void resumeMainApp();
}
