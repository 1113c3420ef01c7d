import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

public class DartsCanvas extends GameCanvas implements CommandListener,PlayerListener {

    private static boolean SoundON=false;
    Player hitSound;
    Player flySound;
    Player bgmSound;

    // Canvas settings
    private static int DP_H; // display height
    private static int DP_W; // display width
    private static int FONTSIZEH=0; // Font height

    // Command settings
    Command leftCommand; // Left command
    Command rightCommand; // Right command
    
    // Game
    private Font font;
    private short screen; // Current displaying screen
    private boolean shootPressed; // Is shooting

    // Softkey labels
    private static String LABEL_QUIT = "Exit";
    private static String LABEL_MENU = "Menu";
    private static String LABEL_INFO = "Info";
    private static String LABEL_BACK = "Back";
    private static String LABEL_HELP = "Help";
    private static String LABEL_CANCEL = "Cancel";
    private static String LABEL_OK = "OK";
    private static String LABEL_BOARD = "Board";

    private static String TX_RETRY = "Retry";

    private String TX_PLAYER;

    // Copyright
    private static String TX_FOOTER = "(C)HI,VGD,RZ,BNW 2004";

    // Strings
    private static String TX_LOADING = "DATA LOADING...";
    private static String TX_LOADING2 = "";
    private static String TX_PRACTICE = "Practice";
    private static String TX_VSCOM = "VS COM";
    private static String TX_VSPLAYER = "VS Player";

    private static String TX_SOUNDON = "Sound ON";
    private static String TX_SOUNDOFF = "Sound OFF";

    private static String TX_BEGINNER = "Beginner";
    private static String TX_EXPERT = "Expert";
    private static String TX_MASTER = "Master";
    private static String TX_PRO = "Pro";

    private static String TX_PLAYERINFO = "PLAYER INFORMATION";
    private static String TX_LEVEL = "LEVEL";
    private static String TX_DARTS = "DARTS";
    private static String TX_DARTS_GAME = "D/GAME";
    private static String TX_BEST = "BEST";
    private static String TX_THROW = " Throws";
    private static String TX_TIMES = " Wins";
    private static String TX_501 = "501";
    private static String TX_3DARTS = "3 Darts";
    private static String TX_COUNTUP = "CountUP";
    private static String TX_COINTOSS = "Coin Toss";

    private static String TX_MIDDLE = "Bull's-eye";
    private static String TX_2PLAYERS = "2 Players";
    private static String TX_3PLAYERS = "3 Players";
    private static String TX_4PLAYERS = "4 Players";
    private static String TX_RETURNTOMENU1 = "";
    private static String TX_RETURNTOMENU2 = "Stop game and";
    private static String TX_RETURNTOMENU3 = "return to menu?";
    private static String TX_SCORETOWIN1 = "Score ";
    private static String TX_SCORETOWIN2 = " to win";
    private static String TX_COUNTUPSCORE = "SCORE:";
    private static String TX_MENU = "Menu";
    private static String TX_NORMALQUIT1 = "Quit game?";
    private static String TX_ANYKEY = "PUSH ANY KEY";
    private static String TX_ANYKEY2 = "";

    private static String TX_VS = "vs";
    private static String TX_NET = "Net";
    private static String TX_COM = "COM";
    private static String TX_1PFIRST = "1P First";
    private static String TX_COMFIRST = "COM First";
    private static String TX_2PFIRST = "2P First";
    private static String TX_DRAW = "Draw";

    private static String TX_MIDDLE_THROW = "MIDDLE THROW";
    private static String TX_MIDDLE_THROW_COM = "MIDDLE THROW COM";
    private static String TX_GAMEOVER = "GAME_OVER";
    private static String TX_FINISH = "FINISH";
    private static String TX_PRESSURE = "PRESSURE";

    private static String TX_LANGUAGE = "Language";
    private static String TX_ENGLISH = "English";
    private static String TX_FRENCH = "French";
    private static String TX_GERMAN = "German";
    private static String TX_ITALIAN = "Italian";
    private static String TX_SPANISH = "Spanish";
    private static String TX_CHAINESE = "Chinese";

    private static String TEXT_HELP_TITLE = "3D Darts Help Text";

    private static String helpTitles[] = {
        "\u25A0Rules of Darts 1",
        "\u25A0Rules of Darts 2",
        "\u25A0Game Controls",
        "\u25A0Special Rules",
        "\u25A0Rules of CountUP",
    };
    
    private static String textHelp = "";
    private static String textHelpBuf[] = new String[100]; // Help text split into rows

    private static String TX_REPLAYCOM = "Replay COM";
    private static String TX_REPLAY = "Replay";

    // Main class
    private DartsApp app;

    // Key action
    private static boolean GCKeyUpFlg = false,GCKeyDownFlg = false,
                            GCKeyLeftFlg = false,GCKeyRightFlg = false,
                            GCKeyFireFlg = false,GCKeyPressedFlg = false;
    private static int GCKeyCountSBD = 0, GCGlobalKey = 0;
    
    // Language
    private static String stNumLanguage = "";	// Store device language
    private static boolean NoLangFlg = false;  // Is language supported by game
    
    // ***Flags***
    // Sound callback switch
    private static boolean SndNowHIT = false, SndNowBGM = false;
    private static boolean NowBGM = false;

    /**
     * Ignores all player events while sound is off, so BGM is not restarted after it has been
     * switched off.
     */
    public void playerUpdate(Player player, String event, Object data) {
        if(!SoundON) return;

        // Events are compared by reference, which works because the player passes the
        // PlayerListener constants themselves.
        if(player == hitSound && event == PlayerListener.END_OF_MEDIA) SndNowHIT = false;
        if(player == flySound){
        }
        if(player == bgmSound && event == PlayerListener.END_OF_MEDIA){
            NowBGM = false;
            // Restart the BGM on screens that loop it
            if (screen == 2 || screen == 1 ||
                screen == 5 ||
                screen == 51 ||
                screen == 50 ||
                screen == 6 ||
                screen == 8 ||
                screen == 9 ||
                screen == 10 ||
                screen == 14 ||
                screen == 15 ||
                screen == 16 ||
                screen == 41 ||
                screen == 42 ||
                screen == 43 ||
                screen == 157 ||
                screen == 150){
			 // Only the listed screens loop the BGM; on any other screen it stays stopped after
			 // reaching its end.
			 sysout("bgm loop start");
            SndNowBGM = true;
            NowBGM = true;
            playBGM(0);
        }
       }
    }

    // Receive command event
    public void commandAction(Command c,Displayable displayable) {
        if (c == this.rightCommand) processEvent(0, 21);
        else if (c == this.leftCommand) processEvent(0, 22);
    }

    // Event processing
    protected void keyPressed(int keyCode) {
        // Any key press resets the long-press counter used by GCKeyState.
        GCKeyCountSBD = 0;
        // Direct key events are only handled on screen 1; other screens are driven by polling in
        // GCKeyState.
        if (screen == 1) processEvent(0, keyCode);
    }

    // KEYRELEASED ========================================================
    protected void keyReleased(int keyCode) {
        // -5 is the fire key and 53 the '5' key, both of which release a shot.
        if (keyCode == -5 || keyCode == 53) {
            shootPressed = false;
        }
    }

    /**** Game Control *****/
    // Polls the key states and turns them into press/release events
    public void GCKeyState() {

        int xstate=getKeyStates();

        // Key repeat is allowed except on these screens
        if(screen != 5 &&
            screen != 51 &&
            screen != 50 &&
            screen != 6 &&
            screen != 8 &&
            screen != 9 &&
            screen != 10 &&
            screen != 14 &&
            screen != 15 &&
            screen != 16 &&
            screen != 33 &&
            screen != 35 &&
            screen != 36 &&
            screen != 41 &&
            screen != 42 &&
            screen != 43 &&
            screen != 124 &&
            screen != 157 &&
            screen != 150)
            GCKeyPressedFlg = true;
        else GCKeyPressedFlg = false;
       
       //Long-press check
       if(xstate > 0) GCKeyCountSBD++;
       else GCKeyCountSBD = 0;

       // On screens 124 and 36 holding a key for more than 20 polls turns on repeat.
       if(screen == 124 && GCKeyCountSBD > 20) GCKeyPressedFlg = true;

       if (screen == 36 && GCKeyCountSBD > 20)
            GCKeyPressedFlg = true;

        // Implement key processing
        GCGlobalKey = xstate;

        int keyCode = 0;
        int keyEvent = 0;

        if ((xstate & UP_PRESSED) != 0) {
            if (GCKeyUpFlg == false || GCKeyPressedFlg) {
                keyCode = -1;
                keyEvent = 0;
                GCKeyUpFlg = true;
            }
        }

        if ((xstate & DOWN_PRESSED) != 0) {
            if (GCKeyDownFlg == false || GCKeyPressedFlg) {
                keyCode = -2;
                keyEvent = 0;
                GCKeyDownFlg = true;
            }
        }

        if ((xstate & LEFT_PRESSED) != 0) {
            if (GCKeyLeftFlg == false || GCKeyPressedFlg) {
                keyCode = -3;
                keyEvent = 0;
                GCKeyLeftFlg = true;
            }
        }

        if ((xstate & RIGHT_PRESSED) != 0) {
            if (GCKeyRightFlg == false || GCKeyPressedFlg) {
                keyCode = -4;
                keyEvent = 0;
                GCKeyRightFlg = true;
            }
        }

        if ((xstate & FIRE_PRESSED) != 0) {
            // Fire never repeats while held, so one press is one shot.
            if (GCKeyFireFlg == false) {
                keyCode = -5;
                keyEvent = 0;
                shootPressed = true;
                GCKeyFireFlg = true;
            }
        }

        // A release event is sent only for a key that was reported pressed, then its flag is
        // cleared.
        if ((xstate & UP_PRESSED) == 0) {
            if (GCKeyUpFlg) {
                keyCode = -1;
                keyEvent = 1;
            }
            GCKeyUpFlg = false;
        }
        if ((xstate & DOWN_PRESSED) == 0) {
            if (GCKeyDownFlg) {
                keyCode = -2;
                keyEvent = 1;
            }
            GCKeyDownFlg = false;
        }
        if ((xstate & LEFT_PRESSED) == 0) {
            if (GCKeyLeftFlg) {
                keyCode = -3;
                keyEvent = 1;
            }
            GCKeyLeftFlg = false;
        }
        if ((xstate & RIGHT_PRESSED) == 0) {
            if (GCKeyRightFlg) {
                keyCode = -4;
                keyEvent = 1;
            }
            GCKeyRightFlg = false;
        }
        if ((xstate & FIRE_PRESSED) == 0) {
            if (GCKeyFireFlg) {
                keyCode = -5;
                keyEvent = 1;
            }
            GCKeyFireFlg = false;
        }
        if (keyCode != 0) {
            processEvent(keyEvent, keyCode);
        }
    }

	private String getHelp(String aResourceFile) {
		String result = "";
		// The resource is looked up through the app class, so paths are relative to its package
		// unless they start with '/'.
		InputStream mainFilestream = app.getClass().getResourceAsStream(aResourceFile);
		if (null == mainFilestream) {
			return "Help is not available: text not found.";
		}

		StringBuffer mainBuf = new StringBuffer(500);
		try
		{
			byte[] tmpBuf = new byte[100];
			int len = mainFilestream.read(tmpBuf);
			// Each chunk is decoded on its own, so a multibyte UTF-8 character split across the
			// 100-byte boundary is decoded wrongly.
			while( len > 0 ) {
				mainBuf.append( new String( tmpBuf, 0, len, "UTF-8" ) );
				len = mainFilestream.read(tmpBuf);
			}
			mainFilestream.close();
		} catch(IOException ie) {
			// A read error returns a message instead of partial text; the stream is not closed on
			// this path.
			return "Help is not available: error reading text.";
		}
			
		return mainBuf.toString();
	}
	
    // Word-wraps textHelp into rows of textHelpBuf; '#' forces a line break
    private void preparHelp() {
      		StringBuffer tmpBuf = new StringBuffer(500);
            		
		String aBigStr = "";
		String aStr;
		int headPos = 0, tailPos = 0, spacePos = 0, sharpPos = 0;
		int scrRow = 0;
		    		
		while(true){
            			
            // Get next word
			headPos = textHelp.indexOf(" ", tailPos);
			sharpPos = textHelp.indexOf("#", tailPos);
			
			spacePos = headPos;
			// indexOf returns -1 when no '#' remains, so a found space is only replaced by a '#'
			// when that '#' lies past tailPos; with no space left, a following '#' still wins.
			if(headPos > sharpPos) spacePos = sharpPos;
			// Neither separator found means the last word runs to the end of the text.
			if(spacePos == -1) spacePos = textHelp.length();
				
			aStr = textHelp.substring(tailPos, spacePos);
            
            // Check if word fits into row
     		if (DP_W - 10 >= (font.stringWidth(tmpBuf.toString())+ (" ").length() + font.stringWidth(aStr))) {
					
			// Create word
			tmpBuf.append(" ");
			tmpBuf.append(aStr);
					
			// A '#' ends the row even if more words would fit, because the code falls through to
			// the row break below instead of continuing.
			if (spacePos == sharpPos){
				tailPos = spacePos + ("#").length();
			} else {
				tailPos = spacePos + (" ").length();
        			// Continue only while text remains; the last word falls through so the final
        			// partial row is still stored.
        			if (tailPos < textHelp.length()) {
						
							continue;
        			}
			}
            }
            			
			// Create row and line break
			scrRow = inHelpBuf(tmpBuf.toString(), scrRow);
			aStr = ""; aBigStr = "";
			tmpBuf = null; aBigStr = "";
			tmpBuf = new StringBuffer(500);
           			
            if (tailPos < textHelp.length()) {
				
			} else {
                break;
            }
		}	// End while
	}
	
	// Stores one row at the given pixel offset and returns the offset of the next row
	private int inHelpBuf(String aStr, int scrRow) {
    	String aBigStr = "";
		int aw = 0; int helpPos = 0; String aStr2 = "";
		aBigStr = aStr;
		aStr2 = aBigStr;
		int bi = aStr2.indexOf("#", helpPos);
		if (bi < 0) {
			// Row index is the pixel offset divided by the font height, so FONTSIZEH must be set
			// above zero before this runs; with FONTSIZEH 16 and scrRow 48 the row goes to
			// textHelpBuf[3]. Past 100 rows the array index overflows.
			textHelpBuf[scrRow/FONTSIZEH] = "";
			textHelpBuf[scrRow/FONTSIZEH] = aBigStr;
			aw = scrRow + FONTSIZEH;
		} else {
			aStr = aBigStr.substring(helpPos, bi);
			// A '#' inside a row is shown as a space rather than split further.
			aStr2 = aStr2.replace('#', ' ');
			textHelpBuf[scrRow/FONTSIZEH] = "";
			textHelpBuf[scrRow/FONTSIZEH] = aStr2;
			aStr2 = "";
			helpPos = bi + ("#").length();
			aw = scrRow + FONTSIZEH;
			if (aw > DP_H || helpPos >= aBigStr.length()) {
			}
		}
		aStr = null;
		aBigStr = null;
		return aw;
	}
	
    private void loadResourceText() {
        // SET LANGUAGE
        if (stNumLanguage == null){
            // Get preferred language from mobile device
            stNumLanguage = System.getProperty("microedition.locale");

            // microedition.locale may return a tag such as "en-US", which matches none of these
            // and so falls back to English; a null property would throw here.
            if (stNumLanguage.equals("en") || stNumLanguage.equals("fr") || 
                stNumLanguage.equals("de") || stNumLanguage.equals("it") || stNumLanguage.equals("es")) {
                // Supported language
                NoLangFlg = false;
            } else {
                // NoLangFlg marks that the device language was not matched, so a language menu can
                // be offered instead.
                stNumLanguage = "en";    // If apparently unsupported preference, use English
                NoLangFlg = true;// For No Language Menu
            }
        }
		  //**************** LOAD TEXT **********/
		  LoadText lt = new LoadText(app);

		    // Text of the language in use
		  LoadText.s = lt.getTextData(stNumLanguage + "/TextData.txt");

		  // Each LoadTextRead returns the next entry, so the order of these assignments must match
		  // the line order of TextData.txt exactly; inserting or moving one shifts every later
		  // string.
		  lt.LoadTextInit();
          TX_ANYKEY = lt.LoadTextRead();
          TX_ANYKEY2 = lt.LoadTextRead();
	      TX_FOOTER = lt.LoadTextRead();
	      TX_LOADING = lt.LoadTextRead();
          TX_LOADING2 = lt.LoadTextRead();
		
		  TX_PRACTICE = lt.LoadTextRead();
		  TX_VSCOM = lt.LoadTextRead();
		  TX_VSPLAYER = lt.LoadTextRead();
		
		  TX_SOUNDON = lt.LoadTextRead();
		  TX_SOUNDOFF = lt.LoadTextRead();
		
		  TX_501 = lt.LoadTextRead();
		  TX_3DARTS = lt.LoadTextRead();
		  TX_COUNTUP = lt.LoadTextRead();
		  
		  TX_BEGINNER = lt.LoadTextRead();
		  TX_EXPERT = lt.LoadTextRead();
		  TX_MASTER = lt.LoadTextRead();
		  TX_PRO = lt.LoadTextRead();
          
		  TX_2PLAYERS = lt.LoadTextRead();
		  TX_3PLAYERS = lt.LoadTextRead();
		  TX_4PLAYERS = lt.LoadTextRead();
		  TX_COINTOSS = lt.LoadTextRead();
		  TX_MIDDLE = lt.LoadTextRead();
		
		  TX_NORMALQUIT1 = lt.LoadTextRead();
          TX_RETURNTOMENU1 = lt.LoadTextRead();
		  TX_RETURNTOMENU2 = lt.LoadTextRead();
		  TX_RETURNTOMENU3 = lt.LoadTextRead();
		  TX_SCORETOWIN1 = lt.LoadTextRead();
		  TX_SCORETOWIN2 = lt.LoadTextRead();
		  TX_COUNTUPSCORE = lt.LoadTextRead();
		
		  LABEL_CANCEL = lt.LoadTextRead();
          LABEL_OK = lt.LoadTextRead();
		  TX_RETRY = lt.LoadTextRead();
		  TX_MENU = lt.LoadTextRead();
		  LABEL_QUIT = lt.LoadTextRead();
		  
		  LABEL_INFO = lt.LoadTextRead();
          LABEL_BACK = lt.LoadTextRead();
          LABEL_HELP = lt.LoadTextRead();
          LABEL_MENU = lt.LoadTextRead();
          LABEL_BOARD = lt.LoadTextRead();
          
		  TX_PLAYERINFO = lt.LoadTextRead();
          TX_LEVEL = lt.LoadTextRead();
		  TX_DARTS = lt.LoadTextRead();
		  TX_DARTS_GAME = lt.LoadTextRead();
		  TX_BEST = lt.LoadTextRead();
		  TX_VS = lt.LoadTextRead();
		  TX_THROW = lt.LoadTextRead();
		  TX_TIMES = lt.LoadTextRead();
		  
          TEXT_HELP_TITLE = lt.LoadTextRead();
          helpTitles[0] = lt.LoadTextRead();
		  helpTitles[1] = lt.LoadTextRead();
		  helpTitles[2] = lt.LoadTextRead();
		  helpTitles[3] = lt.LoadTextRead();
		  helpTitles[4] = lt.LoadTextRead();
		  
		  TX_COMFIRST = lt.LoadTextRead();
		  TX_1PFIRST = lt.LoadTextRead();
		  TX_2PFIRST = lt.LoadTextRead();
		  TX_DRAW = lt.LoadTextRead();
		  
		  TX_MIDDLE_THROW = lt.LoadTextRead();
		  TX_MIDDLE_THROW_COM = lt.LoadTextRead();
		  TX_COM = lt.LoadTextRead();
		  TX_NET = lt.LoadTextRead();
		  
		  TX_REPLAY = lt.LoadTextRead();
		  TX_REPLAYCOM = lt.LoadTextRead();
		  TX_PLAYER = lt.LoadTextRead();
          TX_FINISH = lt.LoadTextRead();
          TX_GAMEOVER = lt.LoadTextRead();
          TX_PRESSURE = lt.LoadTextRead();
          
         //language options
          TX_ENGLISH = lt.LoadTextRead();
          TX_FRENCH = lt.LoadTextRead();
          TX_GERMAN = lt.LoadTextRead();
          TX_ITALIAN = lt.LoadTextRead();
          TX_SPANISH = lt.LoadTextRead();
          TX_CHAINESE = lt.LoadTextRead();
          TX_LANGUAGE = lt.LoadTextRead();
            
		  // Language names from the common language file
		  LoadText.s = lt.getTextData("language.txt");
            lt.LoadTextInit();
            TX_ENGLISH = lt.LoadTextRead();
            TX_FRENCH = lt.LoadTextRead();
            TX_GERMAN = lt.LoadTextRead();
            TX_ITALIAN = lt.LoadTextRead();
            TX_SPANISH = lt.LoadTextRead();
}
    
    public void sysout(String aStr) {
    }

    
    public static class DataNotFoundException extends Exception {
        private final DartsCanvas canvas;

        public DataNotFoundException(DartsCanvas canvas) {
            this.canvas = canvas;
        }
    }
}
