// Stand-in for the smapps ad SDK, which no registry serves: the MIDlet that a full-screen ad hands on to.
package smapps;

public interface FullScreenAdsObserver {

    void startMainApp();

    void ExisMainApp();
}
