import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Full-screen canvas that scrolls the text lines upward over a centred logo, then shows the next
 * screen after a key, a tap or the countdown.
 */
public class SplashScreen extends Canvas implements Runnable {

    private    Display    display;
    private    Displayable next;
    private    Timer    timer=new Timer();

    /**
     * Static, so the logo is loaded once and reused by every later splash screen.
     */
    private static Image gambar=null;
    private boolean scrolling=true;
    /**
     * Sets the length of y, x and show, and the index range read from stringSize, stringStyle and
     * teks.
     */
    private int num=19;
    private int awal;
    private int h=0,w=0;
    private int[] y=new int[num];
    private int[] x=new int[num];
    private int[] stringSize={
        Font.SIZE_SMALL,
        Font.SIZE_MEDIUM,
        Font.SIZE_MEDIUM,
        Font.SIZE_MEDIUM,
        Font.SIZE_SMALL,
        Font.SIZE_MEDIUM,
        Font.SIZE_MEDIUM,
        Font.SIZE_SMALL,
        Font.SIZE_MEDIUM,
        Font.SIZE_MEDIUM,
        Font.SIZE_SMALL,
        Font.SIZE_MEDIUM,
        Font.SIZE_MEDIUM,Font.SIZE_SMALL,Font.SIZE_MEDIUM,Font.SIZE_MEDIUM,
        Font.SIZE_MEDIUM,Font.SIZE_MEDIUM,Font.SIZE_MEDIUM
    };

    private int[] stringStyle= {
        Font.STYLE_ITALIC,
        Font.STYLE_BOLD,
        Font.STYLE_BOLD,
        Font.STYLE_BOLD,
        Font.STYLE_ITALIC,
        Font.STYLE_BOLD,
        Font.STYLE_BOLD,
        Font.STYLE_ITALIC,
        Font.STYLE_BOLD,
        Font.STYLE_BOLD,
        Font.STYLE_ITALIC,
        Font.STYLE_BOLD,
        Font.STYLE_BOLD,
        Font.STYLE_ITALIC,
        Font.STYLE_BOLD,
        Font.STYLE_BOLD,
        Font.STYLE_BOLD,
        Font.STYLE_BOLD,
        Font.STYLE_BOLD
        };

    private boolean[] show=new boolean[num];

    private String[] teks = {
        "Concept :",
        "Tamim",
        "",
        "",
        "Programmer :",
        "Tamim",
        "",
        "Programming Language:",
        "Java (J2ME)",
        "",
        "Article Sources :",
        "Internet",
        "",
        "Dedicated to :",
        "All Muslims",
        "Happy Fasting!",
        "",
        "",
        ""
    };

    public void run() {
        // Steps until updateText has moved every line off the top, or until a key or a tap has
        // dismissed the splash. isShown is still false while showNotify runs, so it is tested
        // after the first step.
        do {
            updateText();
            repaint();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
            }
        } while (scrolling && isShown());
    }

    /*
     * Scrolls every text line up by one pixel and shows only the lines
     * inside the screen area.
     */
    protected void updateText() {
        for(int i=0;i<num;i++){
            // Lines below the bottom edge (awal) move up hidden. They draw from awal up to -15,
            // which leaves room for a line about 15 pixels tall to leave the top. Above that they
            // stop moving.
            if (y[i]>awal) {
                show[i]=false;
                y[i]--;
            }else if (y[i]<=awal && y[i]>=-15){
                y[i]--;
                show[i]=true;
            }else{
                show[i]=false;
            }
        }

        // The last line starts lowest, so once it passes -15 every line has left the screen.
        if (y[num-1]<=-15) {
            scrolling=false;
            /** Schedule this canvas to be dismissed
            * after one second.
            */
            timer.schedule(
            new CountDown(this),
                1000L);
        }else{
            scrolling=true;
        }

    }

    protected void keyPressed(int keyCode) {
        dismiss();
    }

    protected void paint(Graphics graphics) {
        // splash screen colour and text
        graphics.setColor(0xffffff);
        graphics.fillRect(0, 0, getWidth(), getHeight());


        // logo
        graphics.drawImage(gambar,(getWidth() - w)/2, (getHeight() - h)/2,Graphics.LEFT | Graphics.TOP);

        graphics.setColor(0x000000);

        for(int i=0;i<num;i++){
            if (show[i]) {
                // stringStyle and stringSize are read at the same index as teks, so they must stay
                // in the same order.
                graphics.setFont(Font.getFont(Font.FACE_SYSTEM, stringStyle[i],stringSize[i]));
                // Recomputed on every paint from the current font's width, so each line stays
                // horizontally centred.
                x[i]=(getWidth() -graphics.getFont().stringWidth(teks[i]))/2;
                graphics.setColor(0,0,255);// warna
                graphics.drawString(teks[i], x[i],y[i],Graphics.LEFT |Graphics.TOP );

            }
        }
    }

    protected void pointerPressed(int x, int y) {
        dismiss();
    }

    protected void showNotify() {
        // Only the first showing loads the image. If loading fails, the method returns before the
        // line positions are set.
        if (gambar==null) {
            try {
                gambar= Image.createImage("/mm2.png");
            } catch (Exception e) {
                return;
            }
        }
        h=gambar.getHeight();
        w=gambar.getWidth();

        awal=getHeight();
        for(int i=0;i<num;i++){
            // Lines start below the screen, 15 pixels apart. With a height of 320, line 0 starts
            // at 325, line 1 at 340 and line 18 at 595.
            y[i]=awal+15*i+5;
            show[i]=false;
        }

        new Thread(this).start();
    }

    private void dismiss() {
        // Stops any pending CountDown. A cancelled Timer accepts no new tasks.
        timer.cancel();
        display.setCurrent(next);
    }

    /**
    * Creates a splash screen and makes it the current screen.
    * @param display used to show this new SplashScreen
    * @param next this is displayed after the SplashScreen is
    * dismissed
    */
    public SplashScreen(Display display, Displayable next) {
        this.display=display;
        this.next=next;
        // Becomes current at once, and showNotify runs when the canvas appears.
        display.setCurrent(this);
    }

    private static class CountDown extends TimerTask {

        /** The splash canvas to be executed on */
        private final SplashScreen me;

        /**
         * Creates the count down object
         * @param displayer the splash canvas to be executed on
         */
        private CountDown(SplashScreen displayer) {
            me=displayer;
        }

        public void run() {
            me.dismiss();
        }
    }

}
