package Class;

import java.util.TimerTask;

/**
 * Repaints the splash each time it runs; LoadingCanvas.paint counts the seconds.
 */
public class TimerClass extends TimerTask {

    private LoadingCanvas loadingCanvas;

    public TimerClass(LoadingCanvas loadingCanvas) {
        this.loadingCanvas = loadingCanvas;
    }

    /**
     * This runs on the Timer's thread, and repaint only asks for a later paint.
     */
    public void run() {
        loadingCanvas.repaint();
    }
}
