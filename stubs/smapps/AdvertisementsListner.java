// Stand-in for the smapps ad SDK, which no registry serves: what a canvas hears from the ad service.
package smapps;

public interface AdvertisementsListner {

    void advertisementsCallBack(int code);

    void doRepaint();
}
