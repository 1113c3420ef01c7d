/*
 * A MIDlet that shows a DartsCanvas and drives it from one background thread, which updates the
 * canvas on every pass and paints it either on every pass or on every other pass. startApp puts
 * the canvas on screen, copies the download_url property into DartsCanvas.DLURL and starts that
 * thread on its first call only. Help text is read from a resource through getHelp.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;

public class DartsApp extends MIDlet implements Runnable{

	public static MIDlet app;
	public static DartsCanvas canvas;
	public static Display display;
	public static Thread prThread;
	public static Thread paThread;
    String fHelpText;
    Form fHelpPanel;
    StringItem fHelpItem;
    ChoiceGroup fHelpChoice;
    List fHelpList;
    Command fHelpBackCmd;

    
    public static boolean started = false;
    public String fps = "";
	
    public Date d;
    
    int frame = 0;
    
    private boolean paused = false;

	public DartsApp()
	{
        app = this;
        display = Display.getDisplay(app);
        canvas = new DartsCanvas(this);
        // The thread is created here but started only in startApp, once the canvas is on the
        // display.
        prThread = new Thread(this);        
        d = new Date();
	}
	
    public void startApp()
    {  
        display.setCurrent(canvas);

        String s = app.getAppProperty("download_url");

        // getAppProperty returns null when the property is not defined, so DLURL may be null.
        DartsCanvas.DLURL = s;
        
        // The static started flag stops a second startApp call from starting the same Thread
        // again, which would throw IllegalThreadStateException.
        if (!started)
        {
            prThread.start();
            started = true;
        }
    }   
    
    public void sysout(String message)
    {
    }

    public void pauseApp()
    {
    }
    
    public void destroyApp(boolean unconditional)
    {
    }
    
    public void terminate()
    {
        destroyApp(true);
        notifyDestroyed();
    }


	public void run()
	{
        // Loops forever, waiting canvas.SleepingNow milliseconds after each pass; paused is never
        // set true by the shown code, so every pass does work.
        while (true)
        {
            if(!paused)
            {

                // Otherwise the paint step is halved by frame: frame 0 paints, resets to 0 and
                // becomes 1; frame 1 skips and becomes 2; frame 2 paints again.
                if (canvas.SleepingNow == canvas.Sleeping)
                {
                    canvas.process();
                    canvas.processPaint();
                }else{
                    canvas.process();
                    if (frame%2 == 0)
                    {
                        canvas.processPaint();
                        frame = 0;
                    }
                    frame++;
                }


                canvas.GCKeyState();
            }
            try {
                // An interrupt only shortens this sleep; the loop keeps running.
                Thread.sleep(canvas.SleepingNow);
            } catch (InterruptedException e) {
            }
        }
	}
	
	private String getHelpText(String res) {  // returns res file as a string
        InputStream is = this.getClass().getResourceAsStream(res);
        // A missing resource gives a message string instead of null, so callers can always display
        // the result.
        if (null == is) return "Help is not available: text not found.";
        ByteArrayOutputStream sb = new ByteArrayOutputStream(400);
        try {
            byte[] b = new byte[400];
            int n = is.read(b);
            // A read of 0 or -1 ends the loop. The bytes are decoded once at the end, so a
            // multi-byte character split across two reads decodes whole; carriage returns become
            // spaces.
            while (n > 0) {
                sb.write(b, 0, n);
                n = is.read(b);
            }
            is.close();
        } 
        catch (IOException e) {
            return "Help is not available: error reading text.";
        }
        // The bytes are decoded with the platform default encoding.
        return new String(sb.toByteArray()).replace('\r', ' ');
    }

    public String getHelp(String key)
    {
        return getHelpText(key);
    }
	
}
