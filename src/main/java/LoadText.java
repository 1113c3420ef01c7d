import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.midlet.MIDlet;

/**
 * Reads a text resource into s and hands it out one line at a time; an empty line is an empty
 * entry.
 */
public class LoadText {
    public static String s = "";

    private MIDlet app;
    private int pos = 0;

    public LoadText(MIDlet app) {
        this.app = app;
    }

    // Returns the resource's text, decoded as UTF-8. The name is looked up through the app's class.
    public String getTextData(String name) {
        InputStream in = app.getClass().getResourceAsStream(name);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            byte[] buf = new byte[256];
            int len;
            // The bytes are gathered first and decoded once, so a UTF-8 character split between
            // two reads still decodes whole.
            while ((len = in.read(buf)) > 0) {
                bos.write(buf, 0, len);
            }
            in.close();
            return new String(bos.toByteArray(), "UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    // Starts reading at the top of s
    public void LoadTextInit() {
        // Only LoadTextRead reads pos, so reading s starts over from its first character.
        pos = 0;
    }

    // Returns the next line of s
    public String LoadTextRead() {
        int end = s.indexOf('\n', pos);
        if (end < 0) {
            end = s.length();
        }
        String line = s.substring(pos, end);
        // This steps past the '\n', so after the last line pos is beyond the end of s.
        pos = end + 1;
        // A trailing '\r' is dropped, so CRLF text gives the same lines as LF text.
        if (line.endsWith("\r")) {
            line = line.substring(0, line.length() - 1);
        }
        return line;
    }
}
