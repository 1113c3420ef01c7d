import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.media.PlayerListener;

/**
 * Canvas that draws every screen of the game from one paint routine, switching on the screen
 * number. All state sits in static fields, so two instances would share scores, frames and cursor
 * positions.
 */
public class DartsCanvas extends GameCanvas implements CommandListener, PlayerListener {

    private int[][] MachineMargin;
    /**
     * Per-device offsets indexed by [row][MachineNum]. Rows 0 and 1 adjust the width and height of
     * the small per-throw score digits; rows 2 and 3 adjust the large total-score digits.
     * MachineNum must stay within 0..4 or the lookup throws.
     */
    private static final int[][] Rate = {
            {-2, -4, -6, -5, -2},
            {-2, -4, -6, -5, -2},
            {-8, -8, -9, -9, -9},
            {-20, -18, -16, -16, -15}
    };
    private static short MachineNum;
    private static int P2_score;
    private static boolean PRACT2 = false;
    private static boolean PRACT3 = false;
    private static boolean rankingMode = false;
    private static short RankingNum;

    private static boolean SoundON = false;             // 効果音・BGM鳴動確認用
    private static boolean se3dFlg = true;
    private static boolean seAmyFlg = true;


    // 画像格納用変数
    private static Image[] d_image = new Image[27];
    private static Image[] p_image = new Image[5];
    private static Image[] pb_image = new Image[5];

    private short PlayerLevel;

    // データベース用変数
    private static long totalDarts;        // トータルダーツ回数
    private int N_GAMESCORE;               // ゲーム得点
    private int[] DATA;                    // レコードストアで取得したデータを格納する配列
    private int[] pre;				// 0-100%で表される感圧値

    //汎用 定数
    private static int LocXtemp;
    private static int LocYtemp;
    private static int[] LocX = {0, 0, 0};                         // ダーツと的の接触座標
    private static int[] LocY = {0, 0, 0};

    private static char blink = 0;
    private static boolean blinkflag = true;

    //ドローフレーム
    private static final short[] ScoreRotation = {1, 1, 7, 15, 25, 25};
    /**
     * Width row and height row for the total-score digits. The hundreds digit reads column
     * N_FRAME[4] + 2, so N_FRAME[4] must stay within 0..6. For example, N_FRAME[4] = 1 gives
     * hundreds, tens and units widths of 180, 300 and 1 before the Rate offsets are added.
     */
    private static final short[][] ScoreBig = {
            {1, 1, 1, 300, 180, 100, 40, 40, 40},
            {1, 1, 1, 400, 290, 160, 75, 75, 75}
    };

    private static short T_FRAME = 0;       // フレーム管理用変数
    private static int T_CHAR1 = 0;
    private static int T_CHAR2 = 0;
    private static int T_INT = 0;

    private static String msg = "";         // 簡易テキスト表示用
    private static String message = "";     // 簡易テキスト表示用

    private static int DP_H;
    private static int DP_W;
    private static int DISP_CH;
    private static int DISP_CW;
    private static boolean RotationBarOn = false;
    private static int FONTSIZEH = 0;
    private static short GAME_MODE;
    private static int PLAYERCOUNT;
    private static int[] PLAYERLIST = {5, 5, 5, 5};
    private static short COM_RANK;
    private static int N_THROW;
    private static int N_SET = 0;
    private static int N_PLAYER;
    private static boolean[] scoreNet = {false, false, false};
    /**
     * Per-player score rows. Column 3 starts at 501 and is the count-up total shown on screen 157.
     * Columns 4, 5 and 6 are used as indexes into d_image for the status-bar digits, so each must
     * stay within 0..26. Column 7 is nonzero for a player who has finished.
     */
    private static int[][] PSC = {
            {0, 0, 0, 501, 5, 0, 1, 0},
            {0, 0, 0, 501, 5, 0, 1, 0},
            {0, 0, 0, 501, 5, 0, 1, 0},
            {0, 0, 0, 501, 5, 0, 1, 0}
    };
    /**
     * Aim offsets from the board centre, one pair per player, indexed by N_PLAYER.
     */
    private static int[][] cursor = {{50, 50}, {50, 50}, {50, 50}, {50, 50}};
    /**
     * Animation counters. Index 0 is the result-screen delay, index 1 the digit-size step, index 3
     * the finish kind, index 4 the total-score step and index 5 the elapsed frames of the score
     * screen.
     */
    private static int[] N_FRAME = {0, 0, 0, 0, 0, 0};
    private static int SEL_MENU = 0;
    private static final short[] U_Darts = {0, 1, 2};

    Command leftCommand;
    Command rightCommand;
    private Image title;
    private Image seLogo;
    private Font font;
    private Font Lfont;
    private Font Sfont;
    private short screen;
    private static boolean BluePrintFlg = true;
    public static boolean OSC = true;

    private static String LABEL_QUIT = "Exit";
    private static String LABEL_BACK = "Back";
    private static String LABEL_CANCEL = "Cancel";
    private static String LABEL_OK = "OK";
    private String TX_PLAYER;
    private static String TX_FOOTER = "(C)Sample Games 2004";
    private static String TX_LOADING = "DATA LOADING...";
    private static String TX_LOADING2 = "";
    private static String TX_PRACTICE = "Practice";
    private static String TX_VSCOM = "VS COM";
    private static String TX_VSPLAYER = "VS Player";
    private static String TX_SOUNDON = "Sound ON";
    private static String TX_SOUNDOFF = "Sound OFF";
    private static String TX_RETRY = "Retry";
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

    // テキスト関連変数
    private String softLabel1;
    private String softLabel2;
    private String lastSoftLabel1;
    private String lastSoftLabel2;
    private boolean drawBar;


    /**
     * Draws the current screen into the off-screen buffer and flushes it. Most cases fall through
     * to a single flushGraphics at the end. Screen 2 flushes and returns on its own.
     */
    public void processPaint() {
        Graphics graphics = this.getGraphics();
        graphics.setFont(font);
        // The board backdrop is drawn once and the flag is cleared, so a single request repaints
        // it for one frame only.
        if (RotationBarOn) {
            DrawModel2(graphics, 1, (short) 3);
            RotationBarOn = false;
        }
        try {
            // When se3dFlg is false, the whole screen is cleared before any case draws, so cases
            // that only overlay text still start from black.
            if (!se3dFlg) {
                graphics.setColor(0);
                graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
            }
            switch (screen) {
                case 1:
                    graphics.setColor(0);
                    graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
                    graphics.setColor(0xffffff);

                    graphics.drawImage(title, DP_W / 2 - title.getWidth() / 2, DP_H / 2 - title.getHeight() / 2 - 2 * (DP_H / 20), Graphics.TOP | Graphics.LEFT);
                    graphics.drawImage(seLogo, DP_W / 2 - seLogo.getWidth() / 2, DP_H - seLogo.getHeight(), Graphics.TOP | Graphics.LEFT);
                    // T_CHAR1 is used as a blink counter here. The prompt is shown only while it
                    // is below 10.
                    if (T_CHAR1 < 10) {
                        // If the two prompt halves do not fit on one line, they go on two rows.
                        if (font.stringWidth(TX_ANYKEY + TX_ANYKEY2) > this.getWidth()) {
                            drawMES(graphics, message, 0, 6, 1, 0, -40);
                            drawMES(graphics, TX_ANYKEY2, 0, 7, 1, 0, -40);
                        } else {
                            drawMES(graphics, message, 0, 6, 1, 0, -40);
                        }
                    }
                    graphics.setFont(Sfont);
                    graphics.drawString(TX_FOOTER, (this.getWidth() - Sfont.stringWidth(TX_FOOTER)) / 2, this.getHeight() - 20, Graphics.BOTTOM | Graphics.LEFT);
                    graphics.setFont(font);
                    setSoftLabel1("");
                    setSoftLabel2(LABEL_QUIT);
                    break;

                case 2:

                    graphics.setColor(0, 0, 0);
                    graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
                    try {
                        // Frame 1 of loading shows the footer as text. Later frames show the
                        // progress count out of 5 instead.
                        if (T_FRAME == 1) {
                            try {
                                graphics.drawImage(title, DP_W / 2 - title.getWidth() / 2, DP_H / 2 - title.getHeight() / 2 - 2 * (DP_H / 20), Graphics.TOP | Graphics.LEFT);
                                graphics.drawImage(seLogo, DP_W / 2 - seLogo.getWidth() / 2, DP_H - seLogo.getHeight(), Graphics.TOP | Graphics.LEFT);
                                drawMES(graphics, TX_LOADING, 0, 7, 1, 0, -40);
                                drawMES(graphics, TX_FOOTER, 0, 8, 1, 0, -40);
                            } catch (Exception e) {
                                sysout(e.getMessage());
                                e.printStackTrace();
                            }

                        } else {

                            graphics.drawImage(title, DP_W / 2 - title.getWidth() / 2, DP_H / 2 - title.getHeight() / 2 - 2 * (DP_H / 20), Graphics.TOP | Graphics.LEFT);
                            graphics.drawImage(seLogo, DP_W / 2 - seLogo.getWidth() / 2, DP_H - seLogo.getHeight(), Graphics.TOP | Graphics.LEFT);
                            // With seAmyFlg set, the progress count gets its own row under the
                            // loading text. Otherwise both are joined on one row.
                            if (seAmyFlg) {
                                drawMES(graphics, TX_LOADING, 0, 6, 1, 0, -40);
                                drawMES(graphics, TX_LOADING2 + loadCount + "/5", 0, 7, 1, 0, -40);
                            } else {
                                drawMES(graphics, TX_LOADING + TX_LOADING2 + loadCount + "/5", 0, 6, 1, 0, -40);
                            }
                            graphics.setFont(Sfont);
                            graphics.drawString(TX_FOOTER, (this.getWidth() - Sfont.stringWidth(TX_FOOTER)) / 2, this.getHeight() - 20, Graphics.BOTTOM | Graphics.LEFT);
                            graphics.setFont(font);
                        }
                    } catch (Exception e) {
                    }
                    this.flushGraphics();
                    return;

                case 3:
                    graphics.setColor(0, 0, 0);
                    graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
                    break;

                case 4:          // 接続エラー
                    graphics.setColor(0);
                    graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
                    drawWin(graphics, 14, 4, 5);
                    drawMES(graphics, "Connect", 0, 4, 1, 0, 0);
                    drawMES(graphics, "Error", 0, 5, 1, 0, 0);
                    drawWinMes(graphics, TX_RETRY, 7, 1, 0, 0, 0);
                    break;

                case 5: //メインメニュー

                    drawM_MES(graphics, TX_PRACTICE, 4, 0);
                    drawM_MES(graphics, TX_VSCOM, 4, 1);
                    drawM_MES(graphics, TX_VSPLAYER, 4, 2);
                    if (SoundON) {
                        drawM_MES(graphics, TX_SOUNDOFF, 4, 3);
                    } else {
                        drawM_MES(graphics, TX_SOUNDON, 4, 3);
                    }
                    drawM_MES(graphics, TX_LANGUAGE, 4, 4);
                    if (NoLangFlg) {
                        drawWin(graphics, 20, 1, 6);
                        drawM_MES(graphics, TX_ENGLISH, 4, 0);
                        drawM_MES(graphics, TX_FRENCH, 4, 1);
                        drawM_MES(graphics, TX_GERMAN, 4, 2);
                        drawM_MES(graphics, TX_ITALIAN, 4, 3);
                        drawM_MES(graphics, TX_SPANISH, 4, 4);
                    }
                    break;

                // Screens 6 and 12 share the level menu through fall-through.
                case 6: // レベル選択

                case 12:
                    drawM_MES(graphics, TX_BEGINNER, 4, 0);
                    drawM_MES(graphics, TX_EXPERT, 4, 1);
                    drawM_MES(graphics, TX_MASTER, 4, 2);
                    drawM_MES(graphics, TX_PRO, 4, 3);
                    break;

                case 8:
                case 10:
                    drawM_MES(graphics, TX_COINTOSS, 5, 0);
                    drawM_MES(graphics, TX_MIDDLE, 5, 1);
                    break;

                case 33:
                    DrawModel2(graphics, 1, (short) 3);
                    DrawModel2(graphics, 3, U_Darts[0]);
                    if ((font.stringWidth(TX_ANYKEY + TX_ANYKEY2) > this.getWidth())) {
                        drawM_MES(graphics, TX_ANYKEY, 4, 0);
                        drawM_MES(graphics, TX_ANYKEY2, 6, 0);
                    } else {
                        drawM_MES(graphics, TX_ANYKEY, 5, 0);
                    }
                    break;

                case 35:
                    DrawModel2(graphics, 1, (short) 3);
                    DrawModel2(graphics, 3, U_Darts[0]);
                    // This compares references, not contents, so only the same empty literal
                    // object counts as "no message".
                    if (msg != "") {
                        drawM_MES(graphics, msg, 5, 0);
                    }
                    break;

                case 9:
                    drawM_MES(graphics, TX_2PLAYERS, 4, 0);
                    drawM_MES(graphics, TX_3PLAYERS, 4, 1);
                    drawM_MES(graphics, TX_4PLAYERS, 4, 2);
                    break;

                case 50: //501か３ダーツかカウントアップか
                    drawM_MES(graphics, TX_501, 4, 0);
                    drawM_MES(graphics, TX_3DARTS, 4, 1);
                    drawM_MES(graphics, TX_COUNTUP, 4, 2);
                    break;

                case 51: //言語選択
                    drawM_MES(graphics, TX_ENGLISH, 4, 0);
                    drawM_MES(graphics, TX_FRENCH, 4, 1);
                    drawM_MES(graphics, TX_GERMAN, 4, 2);
                    drawM_MES(graphics, TX_ITALIAN, 4, 3);
                    drawM_MES(graphics, TX_SPANISH, 4, 4);
                    break;

                case 11:
                    // With no ranking entries, the selection is forced to 1 before the same window
                    // is drawn.
                    if (RankingNum > 0) {
                        drawWin(graphics, 18, 2, 3);
                    } else {
                        SEL_MENU = 1;
                        drawWin(graphics, 18, 2, 3);
                    }
                    break;

                case 14: // ゲーム終了確認
                    drawWin(graphics, 50, 1, 6);
                    drawMES(graphics, TX_RETURNTOMENU1, 0, 0, 1, 0, 0);
                    drawMES(graphics, TX_RETURNTOMENU2, 0, 1, 1, 0, 0);
                    drawMES(graphics, TX_RETURNTOMENU3, 0, 2, 1, 0, 0);
                    drawM_MES(graphics, LABEL_CANCEL, 11, 0);
                    drawM_MES(graphics, LABEL_OK, 11, 1);
                    break;

                case 15:
                    drawWin(graphics, 40, 1, 5);
                    drawM_MES(graphics, LABEL_CANCEL, 10, 0);
                    drawM_MES(graphics, LABEL_OK, 10, 1);
                    break;

                case 16:
                    drawWin(graphics, 40, 1, 3);
                    drawMES(graphics, TX_NORMALQUIT1, 0, 1, 1, 0, 0);
                    drawMES(graphics, "", 0, 2, 1, 0, 0);
                    drawM_MES(graphics, LABEL_CANCEL, 11, 0);
                    drawM_MES(graphics, LABEL_OK, 11, 1);
                    break;

                case 17:
                    if (rankingMode) {
                        drawWin(graphics, 16, 2, 3);
                    }
                    break;

                case 152:
                    if (msg != "") {
                        drawM_MES(graphics, msg, 5, 0);
                    }
                    break;

                case 36:
                    graphics.setColor(153, 153, 153);
                    graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
                    graphics.drawImage(d_image[22], DISP_CW - 14, DISP_CH - 9, Graphics.TOP | Graphics.LEFT);
                    // The offset here uses the width of the image for both axes, unlike screen
                    // 124, which uses the height for Y.
                    graphics.drawImage(d_image[15], DISP_CW - d_image[15].getWidth() / 2 + cursor[N_PLAYER][0], DISP_CH - d_image[15].getWidth() / 2 + cursor[N_PLAYER][1], Graphics.TOP | Graphics.LEFT);
                    // The hit marker appears only after delframe passes 1. It is then pinned to 5,
                    // so it stays visible on every later frame until delframe is reset elsewhere.
                    if (delframe > 1) {
                        delframe = 5;
                        graphics.drawImage(d_image[16], DISP_CW - d_image[16].getWidth() / 2 + LocXtemp, DISP_CH - d_image[16].getHeight() / 2 + LocYtemp, Graphics.TOP | Graphics.LEFT);
                    }
                    delframe++;
                    drawMES(graphics, TX_PLAYER + (N_THROW + 1) + " THROW", 0, 10, 0, 0, 0);
                    break;

                case 41:
                    int[] helpY = new int[5];
                    graphics.setColor(0xffffff);
                    graphics.fillRect(0, 0, DP_W, DP_H);

                    graphics.setColor(0x000000);
                    drawMES(graphics, TEXT_HELP_TITLE, 0, 0, 0, 0, 0, 0);
                    graphics.drawLine(0, FONTSIZEH * 2, DP_W, FONTSIZEH * 2);

                    // Each drawMES call returns the Y position of its row. That value is used to
                    // place the green highlight behind the selected item, which is then redrawn
                    // over it. SEL_MENU must stay within 0..4.
                    helpY[0] = drawMES(graphics, helpTitles[0], 0, 1, 0, 0, 0, 0);
                    helpY[1] = drawMES(graphics, helpTitles[1], 0, 2, 0, 0, 0, 0);
                    helpY[2] = drawMES(graphics, helpTitles[2], 0, 3, 0, 0, 0, 0);
                    helpY[3] = drawMES(graphics, helpTitles[3], 0, 4, 0, 0, 0, 0);
                    helpY[4] = drawMES(graphics, helpTitles[4], 0, 5, 0, 0, 0, 0);
                    // 選択中の項目を強調表示
                    graphics.setColor(100, 200, 100);
                    graphics.fillRect(0, helpY[SEL_MENU], DP_W, FONTSIZEH);
                    drawMES(graphics, helpTitles[SEL_MENU], 0, 1 + SEL_MENU, 0, 0, 0, 0);
                    break;

                case 42:
                    int hdri;
                    // Average darts per game is DATA[8] / DATA[3]. It is guarded against division
                    // by zero: if either value is zero or negative, the average shows as 0. For
                    // example, 240 darts over 12 games shows 20.
                    if ((DATA[8] > 0) && (DATA[3] > 0)) {
                        hdri = DATA[8] / DATA[3];
                    } else {
                        hdri = 0;
                    }
                    // A stored level of 0 is shown as Beginner, so that ss[PlayerLevel - 1] never
                    // reads index -1.
                    if (PlayerLevel == 0) {
                        PlayerLevel = 1;
                    }
                    int pslvli = 1 - 1;
                    String[] ss = new String[]{TX_BEGINNER, TX_EXPERT, TX_MASTER, TX_PRO};
                    int matB_Y = -12;
                    int matT_Y = -10;
                    int matT_C = -5;
                    int matB_W = DP_W /20 * 1;
                    int matT_W = DP_W /20 * -1;
                    // 言語ごとの行送り量
                    int frSB = 0;
                    int frSC = 0;
                    int esSB = 0;
                    int esSC = 0;

                    if (seAmyFlg) {
                        matT_Y = -15;
                        matT_C = -5;
                        matB_W = -3;
                        matT_W = 3;
                        // For French, Italian and Spanish, some labels or values wrap onto an
                        // extra row. These flags push the rows below them down by one.
                        if (stNumLanguage.equals("fr")) {
                            frSB = 1;
                            frSC = 1;
                        } else if (stNumLanguage.equals("it")) {
                            esSB = 1;
                            esSC = 1;
                        } else if (stNumLanguage.equals("es")) {
                            frSC = 1;
                            esSB = 1;
                            esSC = 1;
                        }
                    }
                    graphics.setFont(Sfont);
                    // Running sums of the extra rows give each row's downward shift. For example,
                    // French gives label shifts of 0,0,1,2,2,2,2,2.
                    int txLabel[] = {0, 0, 0 + frSB, 0 + frSB + frSC, 0 + frSB + frSC, 0 + frSB + frSC + esSB, 0 + frSB + frSC + esSB, 0 + frSB + frSC + esSB};
                    int txDesc[] = {0, 0 + frSB, 0 + frSB + frSC, 0 + frSB + frSC, 0 + frSB + frSC + esSB, 0 + frSB + frSC + esSB, 0 + frSB + frSC + esSB, 0 + frSB + frSC + esSB + esSC};

                    if (seAmyFlg) {
                        drawWindow(graphics, 0, 0, DP_W, DP_H);
                    } else {
                        drawWindow(graphics, 6, 2, DP_W - 5, DP_H - 5);
                    }
                    drawMES(graphics, TX_PLAYERINFO, 0, 0, 1, 0, matB_Y, Sfont);
                    drawMES(graphics, TX_LEVEL, 0, 1 + txLabel[0], 0, matB_W, matT_Y);
                    drawMES(graphics, TX_DARTS, 0, 2 + txLabel[1], 0, matB_W, matT_Y + matT_C * (1 + txLabel[1]));
                    drawMES(graphics, TX_DARTS_GAME, 0, 3 + txLabel[2], 0, matB_W, matT_Y + matT_C * (2 + txLabel[2]));
                    drawMES(graphics, TX_BEST, 0, 4 + txLabel[3], 0, matB_W, matT_Y + matT_C * (3 + txLabel[3]));
                    drawMES(graphics, TX_VS + TX_BEGINNER, 0, 5 + txLabel[4], 0, matB_W, matT_Y + matT_C * (4 + txLabel[4]));
                    drawMES(graphics, TX_VS + TX_EXPERT, 0, 6 + txLabel[5], 0, matB_W, matT_Y + matT_C * (5 + txLabel[5]));
                    drawMES(graphics, TX_VS + TX_MASTER, 0, 7 + txLabel[6], 0, matB_W, matT_Y + matT_C * (6 + txLabel[6]));
                    drawMES(graphics, TX_VS + TX_PRO, 0, 8 + txLabel[7], 0, matB_W, matT_Y + matT_C * (7 + txLabel[7]));

                    drawMES(graphics, ss[PlayerLevel - 1], 0, 1 + txDesc[0], 2, matT_W, matT_Y, Sfont);
                    drawMES(graphics, totalDarts + TX_THROW, 0, 2 + txDesc[1], 2, matT_W, matT_Y + matT_C * (1 + txDesc[1]), Sfont);
                    drawMES(graphics, "" + hdri + TX_THROW, 0, 3 + txDesc[2], 2, matT_W, matT_Y + matT_C * (2 + txDesc[2]), Sfont);
                    drawMES(graphics, DATA[0] + TX_THROW, 0, 4 + txDesc[3], 2, matT_W, matT_Y + matT_C * (3 + txDesc[3]), Sfont);
                    drawMES(graphics, DATA[4] + TX_TIMES, 0, 5 + txDesc[4], 2, matT_W, matT_Y + matT_C * (4 + txDesc[4]), Sfont);
                    drawMES(graphics, DATA[5] + TX_TIMES, 0, 6 + txDesc[5], 2, matT_W, matT_Y + matT_C * (5 + txDesc[5]), Sfont);
                    drawMES(graphics, DATA[6] + TX_TIMES, 0, 7 + txDesc[6], 2, matT_W, matT_Y + matT_C * (6 + txDesc[6]), Sfont);
                    drawMES(graphics, DATA[7] + TX_TIMES, 0, 8 + txDesc[7], 2, matT_W, matT_Y + matT_C * (7 + txDesc[7]), Sfont);

                    graphics.setFont(font);
                    break;

                case 43:
                    int linei = 0;
                    int lineh = 0;
                    graphics.setColor(255, 255, 255);
                    graphics.fillRect(0, 0, DP_W, DP_H);

                    lineHelpFlg = true;
                    // At most 100 lines are drawn; a null entry marks the end of the help text.
                    while (linei < 100) {
                        // Stops once the next line would cross the last whole font row of the
                        // screen. lineHelpFlg stays true only if more text remains below, meaning
                        // the help text can scroll further.
                        if (lineh + lineHelpText + FONTSIZEH > (DP_H / FONTSIZEH) * FONTSIZEH) {
                            if (textHelpBuf[linei] == null) {
                                lineHelpFlg = false;
                            }
                            break;
                        }
                        if (textHelpBuf[linei] == null) {
                            lineHelpFlg = false;
                            break;
                        }
                        graphics.setColor(0, 0, 0);
                        graphics.drawString(textHelpBuf[linei], 5, lineh + lineHelpText, Graphics.TOP | Graphics.LEFT);
                        lineh += FONTSIZEH;
                        linei++;
                    }
                    break;

                case 124: //カウントアップゲーム
                    graphics.setColor(153, 153, 153);
                    graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
                    graphics.drawImage(d_image[22], DISP_CW - 14, DISP_CH - 9, Graphics.TOP | Graphics.LEFT);
                    // Falls through on purpose. With 2 darts thrown, both earlier darts are drawn,
                    // then the cursor.
                    switch (N_THROW) {
                        case 2:
                            graphics.drawImage(d_image[20], DISP_CW - d_image[20].getWidth() / 2 + LocX[1], DISP_CH - d_image[20].getHeight() / 2 + LocY[1], Graphics.TOP | Graphics.LEFT);
                        case 1:
                            graphics.drawImage(d_image[20], DISP_CW - d_image[20].getWidth() / 2 + LocX[0], DISP_CH - d_image[20].getHeight() / 2 + LocY[0], Graphics.TOP | Graphics.LEFT);
                        case 0:
                            graphics.drawImage(d_image[15], DISP_CW - d_image[15].getWidth() / 2 + cursor[N_PLAYER][0], DISP_CH - d_image[15].getHeight() / 2 + cursor[N_PLAYER][1], Graphics.TOP | Graphics.LEFT);
                            if (delframe > 1) {
                                delframe = 5;
                                graphics.drawImage(d_image[16], DISP_CW - d_image[16].getWidth() / 2 + LocXtemp, DISP_CH - d_image[16].getHeight() / 2 + LocYtemp, Graphics.TOP | Graphics.LEFT);
                            }
                    }
                    delframe++;

                    if (BluePrintFlg) {
                        graphics.setColor(0x2828ff);
                        graphics.fillRect(0, DP_H - 20, DP_W, DP_H);
                        // 人数に応じて下から順に各プレイヤーの状態を描画
                        switch (PLAYERCOUNT) {
                            case 4:
                                graphics.drawImage(p_image[PLAYERLIST[3]], (DP_W - 120) / 3 * 2 + 60, DP_H - 7, Graphics.TOP | Graphics.LEFT);
                                graphics.drawImage(d_image[PLAYERLIST[3]], (DP_W - 120) / 3 * 2 + 60 + 31, DP_H - 7, Graphics.TOP | Graphics.LEFT);
                                graphics.drawImage(d_image[13], (DP_W - 120) / 3 * 2 + 60 + 36, DP_H - 7, Graphics.TOP | Graphics.LEFT);
                                if (PSC[3][4] != 0) {
                                    graphics.drawImage(d_image[PSC[3][4]], (DP_W - 120) / 3 * 2 + 60 + 40, DP_H - 7, Graphics.TOP | Graphics.LEFT);
                                }
                                // The tens digit is drawn when the hundreds digit or the tens
                                // digit itself is nonzero, so a value like 105 keeps its middle 0.
                                if ((PSC[3][5] + PSC[3][4]) != 0) {
                                    graphics.drawImage(d_image[PSC[3][5]], (DP_W - 120) / 3 * 2 + 60 + 46, DP_H - 7, Graphics.TOP | Graphics.LEFT);
                                }
                                graphics.drawImage(d_image[PSC[3][6]], (DP_W - 120) / 3 * 2 + 60 + 52, DP_H - 7, Graphics.TOP | Graphics.LEFT);
                            case 3:
                                graphics.drawImage(p_image[PLAYERLIST[2]], (DP_W - 120) / 3 * 2 + 60, DP_H - 10 - 7, Graphics.TOP | Graphics.LEFT);
                                graphics.drawImage(d_image[PLAYERLIST[2]], (DP_W - 120) / 3 * 2 + 60 + 31, DP_H - 10 - 7, Graphics.TOP | Graphics.LEFT);
                                graphics.drawImage(d_image[13], (DP_W - 120) / 3 * 2 + 60 + 36, DP_H - 10 - 7, Graphics.TOP | Graphics.LEFT);
                                if (PSC[2][4] != 0) {
                                    graphics.drawImage(d_image[PSC[2][4]], (DP_W - 120) / 3 * 2 + 60 + 40, DP_H - 10 - 7, Graphics.TOP | Graphics.LEFT);
                                }
                                if ((PSC[2][5] + PSC[2][4]) != 0) {
                                    graphics.drawImage(d_image[PSC[2][5]], (DP_W - 120) / 3 * 2 + 60 + 46, DP_H - 10 - 7, Graphics.TOP | Graphics.LEFT);
                                }
                                graphics.drawImage(d_image[PSC[2][6]], (DP_W - 120) / 3 * 2 + 60 + 52, DP_H - 10 - 7, Graphics.TOP | Graphics.LEFT);
                            case 0:
                            case 2:
                                // A PLAYERLIST value of 0 shows only the plain icon, without the
                                // number image beside it.
                                if (PLAYERLIST[1] == 0) { //１Pゴースト＝０・・・
                                    graphics.drawImage(p_image[0], (DP_W - 120) / 3, DP_H - 7, Graphics.TOP | Graphics.LEFT);
                                } else {
                                    graphics.drawImage(p_image[PLAYERLIST[1]], (DP_W - 120) / 3, DP_H - 7, Graphics.TOP | Graphics.LEFT);
                                    graphics.drawImage(d_image[PLAYERLIST[1]], (DP_W - 120) / 3 + 31, DP_H - 7, Graphics.TOP | Graphics.LEFT);
                                }

                                graphics.drawImage(d_image[13], (DP_W - 120) / 3 + 36, DP_H - 7, Graphics.TOP | Graphics.LEFT);
                                if (PSC[1][4] != 0) {
                                    graphics.drawImage(d_image[PSC[1][4]], (DP_W - 120) / 3 + 40, DP_H - 7, Graphics.TOP | Graphics.LEFT);
                                }
                                if ((PSC[1][5] + PSC[1][4]) != 0) {
                                    graphics.drawImage(d_image[PSC[1][5]], (DP_W - 120) / 3 + 46, DP_H - 7, Graphics.TOP | Graphics.LEFT);
                                }
                                graphics.drawImage(d_image[PSC[1][6]], (DP_W - 120) / 3 + 52, DP_H - 7, Graphics.TOP | Graphics.LEFT);
                            case 1:
                                if (PLAYERLIST[0] == 0) { //０Ｐゴースト＝０・・・
                                    graphics.drawImage(p_image[0], (DP_W - 120) / 3, DP_H - 10 - 7, Graphics.TOP | Graphics.LEFT);
                                } else {
                                    graphics.drawImage(p_image[PLAYERLIST[0]], (DP_W - 120) / 3, DP_H - 10 - 7, Graphics.TOP | Graphics.LEFT);
                                    graphics.drawImage(d_image[PLAYERLIST[0]], (DP_W - 120) / 3 + 31, DP_H - 10 - 7, Graphics.TOP | Graphics.LEFT);
                                }
                                graphics.drawImage(d_image[13], (DP_W - 120) / 3 + 36, DP_H - 10 - 7, Graphics.TOP | Graphics.LEFT);
                                if (PSC[0][4] != 0) {
                                    graphics.drawImage(d_image[PSC[0][4]], (DP_W - 120) / 3 + 40, DP_H - 10 - 7, Graphics.TOP | Graphics.LEFT);
                                }
                                if ((PSC[0][5] + PSC[0][4]) != 0) {
                                    graphics.drawImage(d_image[PSC[0][5]], (DP_W - 120) / 3 + 46, DP_H - 10 - 7, Graphics.TOP | Graphics.LEFT);
                                }
                                graphics.drawImage(d_image[PSC[0][6]], (DP_W - 120) / 3 + 52, DP_H - 10 - 7, Graphics.TOP | Graphics.LEFT);
                                break;
                            default:
                                break;
                        }
                        if (blinkflag) {
                            graphics.setColor(0xBEBFFF);
                            switch (N_PLAYER) {
                                case 0:
                                    graphics.drawRect((DP_W - 120) / 3 - 2, DP_H - 10 - 7 - 2, 30 + 30, 10);
                                    break;
                                case 1:
                                    graphics.drawRect((DP_W - 120) / 3 - 2, DP_H - 7 - 2, 30 + 30, 10);
                                    break;
                                case 2:
                                    graphics.drawRect((DP_W - 120) / 3 * 2 + 60 - 2, DP_H - 10 - 7 - 2, 30 + 30, 10);
                                    break;
                                case 3:
                                    graphics.drawRect((DP_W - 120) / 3 * 2 + 60 - 2, DP_H - 7 - 2, 30 + 30, 10);
                                    break;
                            }
                        }

                        // Scales a pressure value of 0-100 to a 0..38 pixel bar and clamps it. The
                        // fill then covers the part of the bar that is not yet pressed. For
                        // example, 50 gives T_INT = 19, so 19 pixels are filled.
                        T_INT = 38 * pre[N_PLAYER] / 100;
                        if (T_INT < 0) {
                            T_INT = 0;
                        }
                        if (T_INT > 38) {
                            T_INT = 38;
                        }
                        graphics.setColor(0x2828ff);
                        switch (PLAYERCOUNT) {
                            case 0:
                            case 1:
                            case 2:
                                graphics.setColor(0xffff00);
                                graphics.drawString(TX_PRESSURE, (DP_W - 120) / 3 * 2 + 60 + 10, DP_H - 23, Graphics.TOP | Graphics.LEFT);
                                graphics.setColor(0x2828ff);
                                graphics.drawImage(d_image[21], (DP_W - 120) / 3 * 2 + 60 + 15, DP_H - d_image[21].getHeight(), Graphics.TOP | Graphics.LEFT);
                                graphics.fillRect((DP_W - 120) / 3 * 2 + 60 + 15 + 1 + T_INT, DP_H - d_image[21].getHeight() + 1, 38 - T_INT, 5);
                                break;
                            case 3:
                                graphics.drawImage(d_image[21], (DP_W - 120) / 3 * 2 + 60 + 15, DP_H - 7, Graphics.TOP | Graphics.LEFT);
                                graphics.fillRect((DP_W - 120) / 3 * 2 + 60 + 15 + 1 + T_INT, DP_H - 2 - 7 + 3, 38 - T_INT, 5);
                                break;
                            case 4:
                                graphics.drawImage(d_image[21], (DP_W - 120) / 3, DP_H - 10 - 7 - 10, Graphics.TOP | Graphics.LEFT);
                                graphics.setColor(0x000000);
                                graphics.fillRect((DP_W - 120) / 3 + 1 + T_INT, DP_H - 10 - 7 - 10 + 1, 38 - T_INT, 5);
                                break;
                        }

                    }

                    // 残りダーツ数の表示
                    switch (N_THROW) {
                        case 0:
                            graphics.drawImage(d_image[14], DP_W - 25, DP_H - 40, Graphics.TOP | Graphics.LEFT);
                        case 1:
                            graphics.drawImage(d_image[14], DP_W - 25, DP_H - 35, Graphics.TOP | Graphics.LEFT);
                        case 2:
                            graphics.drawImage(d_image[14], DP_W - 25, DP_H - 30, Graphics.TOP | Graphics.LEFT);
                    }

                    // The turn highlight toggles about every 6 frames.
                    if (blink > 5) {
                        blinkflag = !blinkflag;
                        blink = 0;
                    }
                    blink++;
                    graphics.setColor(0xffffff);
                    if (PRACT2) {
                        // The "Score N to win" banner shows only for the first 25 frames.
                        if (aimFrame < 25) {
                            graphics.setColor(0, 0, 0);
                            graphics.fillRect(DP_W / 2 - font.stringWidth(TX_SCORETOWIN1 + P2_score + TX_SCORETOWIN2) / 2, 0 + FONTSIZEH * 2, font.stringWidth(TX_SCORETOWIN1 + P2_score + TX_SCORETOWIN2), FONTSIZEH);
                            graphics.setColor(255, 255, 255);
                            graphics.drawString(TX_SCORETOWIN1 + P2_score + TX_SCORETOWIN2, DP_W / 2 - font.stringWidth(TX_SCORETOWIN1 + P2_score + TX_SCORETOWIN2) / 2, 0 + FONTSIZEH * 2, Graphics.TOP | Graphics.LEFT);
                            aimFrame++;
                        }
                    } else {
                        graphics.setColor(0);
                        if (PLAYERCOUNT == 0) {
                            graphics.drawImage(pb_image[0], 2, 3, Graphics.LEFT | Graphics.TOP);
                        } else {
                            graphics.fillRect(1, 2, 23 + d_image[PLAYERLIST[N_PLAYER]].getWidth() + 2, d_image[10].getHeight() + 2);
                            graphics.drawImage(pb_image[PLAYERLIST[N_PLAYER]], 2, 3, Graphics.LEFT | Graphics.TOP);
                            graphics.drawImage(d_image[PLAYERLIST[N_PLAYER]], 23, 3, Graphics.LEFT | Graphics.TOP);
                        }

                        graphics.setColor(0);
                        graphics.drawImage(d_image[14], DP_W - 15 - d_image[14].getWidth(), 3, Graphics.LEFT | Graphics.TOP);
                        // Set numbers of 10 and above are drawn as two digit images, with
                        // d_image[1] as the tens digit. Because only the units are computed, this
                        // holds up to 19.
                        if ((N_SET + 1) > 9) {


                            graphics.fillRect(DP_W - 9 - 1 - d_image[1].getWidth(), 2, d_image[1].getWidth() + 2, d_image[1].getHeight() + 2);
                            graphics.fillRect(DP_W - 3 - 1 - d_image[N_SET + 1 - 10].getWidth(), 2, d_image[N_SET + 1 - 10].getWidth() + 2, d_image[N_SET + 1 - 10].getHeight() + 2);

                            graphics.drawImage(d_image[1], DP_W - 9 - d_image[1].getWidth(), 3, Graphics.LEFT | Graphics.TOP);
                            graphics.drawImage(d_image[N_SET + 1 - 10], DP_W - 3 - d_image[N_SET + 1 - 10].getWidth(), 3, Graphics.LEFT | Graphics.TOP);
                        } else {
                            graphics.fillRect(DP_W - 3 - 1 - d_image[N_SET + 1].getWidth(), 2, d_image[N_SET + 1].getWidth() + 2, d_image[N_SET + 1].getHeight() + 2);
                            graphics.drawImage(d_image[N_SET + 1], DP_W - 3 - d_image[N_SET + 1].getWidth(), 3, Graphics.LEFT | Graphics.TOP);
                        }
                    }
                    break;


                case 125:
                case 126:
                case 127:
                    // OSC latches the score of the current throw once, when entering these
                    // screens. The per-throw digits appear only while that score still matches.
                    if (OSC) {
                        drawNumTemp = PSC[N_PLAYER][N_THROW];
                        OSC = false;
                    }
                    if (drawBar) {
                        DrawModel2(graphics, 1, (short) 3);
                    } else {
                        graphics.setColor(0);
                        graphics.fillRect(0, 0, DP_W, DP_H);
                    }
                    DrawModel2(graphics, 0, (short) 3);
                    // Draws the darts in the order given by pri[0]. The dart for the current throw
                    // is always drawn, with the net label after frame 7. Other darts are hidden if
                    // they hit the net.
                    for (int num = 0; num < 3; num++) {
                        if (N_THROW == pri[0][num]) {
                            if ((N_FRAME[5] > 7) && (scoreNet[pri[0][num]])) {
                                drawWinMes(graphics, TX_NET, 0, 0, 0, 5, 0);
                            }
                            DrawModel2(graphics, 2, U_Darts[pri[0][num]]);
                        } else {
                            if (!scoreNet[pri[0][num]]) {
                                DrawModel2(graphics, 2, U_Darts[pri[0][num]]);
                            }
                        }
                    }

                    // Only screen 125 shows the COM tag, the per-throw digits and the finish mark.
                    // Screens 126 and 127 show the message instead and skip those.
                    if (screen != 125) {
                        if (message != "") {
                            drawWinMes(graphics, message, 2, 1, 0, -2, 3);
                        }
                        break;
                    } else {
                        if (PLAYERLIST[N_PLAYER] == 0) {
                            drawWinMes(graphics, TX_COM, 0, 2, 0, -5, 3);
                        }
                        if (N_FRAME[5] > 10) {
                            if (drawNumTemp == PSC[N_PLAYER][N_THROW]) {
                                graphics.setColor(0x00CCFF);

                                // Shows the tens digit only for values of 10 or more, and only the
                                // last two digits are ever shown. For example, 57 is drawn as 5
                                // and 7.
                                if (PSC[N_PLAYER][N_THROW] > 9) {
                                    drawNum(graphics, DP_W / 5, DP_H / 7 * 6, ScoreRotation[N_FRAME[1]] + Rate[0][MachineNum], 40 + Rate[1][MachineNum], PSC[N_PLAYER][N_THROW] % 100 / 10);
                                }
                                drawNum(graphics, DP_W / 13 * 5 + 5, DP_H / 7 * 6, ScoreRotation[N_FRAME[1] + 1] + Rate[0][MachineNum], 40 + Rate[1][MachineNum], PSC[N_PLAYER][N_THROW] % 10);
                            }

                        }
                        if (N_FRAME[5] > 17) {
                            switch (N_FRAME[3]) {
                                case 1:
                                    graphics.setFont(Lfont);
                                    graphics.setColor(0x000000);
                                    graphics.drawString(TX_FINISH, DP_W - Lfont.stringWidth(TX_FINISH) - 3, DP_H - 20 - DP_H / 10, Graphics.TOP | Graphics.LEFT);
                                    graphics.setColor(0xffffff);
                                    graphics.drawString(TX_FINISH, DP_W - Lfont.stringWidth(TX_FINISH) - 3 - 3, DP_H - 20 - DP_H / 10, Graphics.TOP | Graphics.LEFT);

                                    graphics.setFont(font);
                                    break;
                                case 2:
                                    graphics.drawImage(d_image[25], DP_W - d_image[25].getWidth() - 3, DP_H - 20 - DP_H / 10, Graphics.TOP | Graphics.LEFT);
                            }
                        }


                    }
                    // ここから合計点の点数表示
                    if (N_FRAME[5] > 17 && N_FRAME[3] == 3) {
                        graphics.setColor(0xffffff);

                        if (N_GAMESCORE / 100 > 0) {
                            drawNum(graphics, DP_W / 4 + 3, DP_H / 5 * 2 + 2, (ScoreBig[0][N_FRAME[4] + 2]) + Rate[2][MachineNum], (ScoreBig[1][N_FRAME[4] + 2]) + Rate[3][MachineNum], N_GAMESCORE / 100);
                        }

                        // The tens digit is drawn when it is nonzero, or when it is zero inside a
                        // three-digit total. For example, 305 is drawn as 3, 0 and 5, while 5 is
                        // drawn as 5 alone.
                        if ((N_GAMESCORE % 100) / 10 == 0 && N_GAMESCORE / 100 > 0 || (N_GAMESCORE % 100 / 10) > 0) {
                            drawNum(graphics, DP_W / 4 * 2 + 3, DP_H / 5 * 2 + 2, (ScoreBig[0][N_FRAME[4] + 1]) + Rate[2][MachineNum], (ScoreBig[1][N_FRAME[4] + 1]) + Rate[3][MachineNum], (N_GAMESCORE % 100) / 10);
                        }

                        drawNum(graphics, DP_W / 4 * 3 + 3, DP_H / 5 * 2 + 2, (ScoreBig[0][N_FRAME[4]]) + Rate[2][MachineNum], (ScoreBig[1][N_FRAME[4]]) + Rate[3][MachineNum], N_GAMESCORE % 10);
                    }
                    break;


                case 157:
                    if (PRACT3) {
                        graphics.setColor(0);
                        // MachineMargin is read here without any null check in this class, so it
                        // must be set before screen 157 is shown in count-up practice.
                        graphics.fillRect(0, FONTSIZEH + MachineMargin[0][MachineNum], DP_W, FONTSIZEH);
                        drawMES(graphics, TX_COUNTUPSCORE + PSC[0][3], 0, 0, 1, 0, 0);

                        graphics.setFont(Lfont);
                        graphics.setColor(0x000000);
                        graphics.drawString(TX_FINISH, (DP_W - Lfont.stringWidth(TX_FINISH)) / 2, (DP_H - Lfont.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
                        graphics.setColor(0xffffff);
                        graphics.drawString(TX_FINISH, (DP_W - Lfont.stringWidth(TX_FINISH)) / 2 - 3, (DP_H - Lfont.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
                        graphics.setFont(font);
                    } else {
                        graphics.setFont(Lfont);
                        graphics.setColor(0x000000);
                        graphics.drawString(TX_GAMEOVER, (DP_W - Lfont.stringWidth(TX_GAMEOVER)) / 2, (DP_H - Lfont.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
                        graphics.setColor(0xffffff);
                        graphics.drawString(TX_GAMEOVER, (DP_W - Lfont.stringWidth(TX_GAMEOVER)) / 2 - 3, (DP_H - Lfont.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
                        graphics.setFont(font);
                    }
                    if (!rankingMode) {
                        drawM_MES(graphics, TX_RETRY, 15, 0);
                        drawM_MES(graphics, TX_MENU, 15, 1);
                    } else {
                        drawM_MES(graphics, TX_MENU, 15, 0);
                    }
                    break;

                case 159:
                    drawWin(graphics, 16, 2, 3);
                    drawMES(graphics, "Ranking Data", 0, 2, 1, 0, 0);
                    drawMES(graphics, "Connecting...", 0, 3, 1, 0, 0);

                    break;

                case 150:
                    String[] mes1 = {"1", "2", "3", "4"};

                    // Counts N_FRAME[0] down to zero, one step per paint. The winner line appears
                    // once it reaches zero.
                    N_FRAME[0]--;
                    if (N_FRAME[0] < 0) {
                        N_FRAME[0] = 0;
                    }

                    T_CHAR1 = 0;
                    // Only players whose column 7 is nonzero get a result line. In mode 3, T_CHAR1
                    // counts how many of them there are.
                    for (int i = 0; i < PLAYERCOUNT; i++) {
                        if (PSC[i][7] != 0) {
                            switch (GAME_MODE) {
                                case 1:
                                    graphics.setFont(Lfont);
                                    graphics.setColor(0x000000);
                                    graphics.drawString(TX_FINISH, (DP_W - Lfont.stringWidth(TX_FINISH)) / 2, (DP_H - Lfont.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
                                    graphics.setColor(0xffffff);
                                    graphics.drawString(TX_FINISH, (DP_W - Lfont.stringWidth(TX_FINISH)) / 2 - 3, (DP_H - Lfont.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
                                    graphics.setFont(font);
                                    break;

                                case 2:
                                    if (PLAYERLIST[i] == 0) {
                                        graphics.setFont(Lfont);
                                        graphics.setColor(0x000000);
                                        graphics.drawString(TX_GAMEOVER, (DP_W - Lfont.stringWidth(TX_GAMEOVER)) / 2, (DP_H - Lfont.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
                                        graphics.setColor(0xffffff);
                                        graphics.drawString(TX_GAMEOVER, (DP_W - Lfont.stringWidth(TX_GAMEOVER)) / 2 - 3, (DP_H - Lfont.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
                                        graphics.setFont(font);

                                        // T_CHAR2 makes the result music start only once per
                                        // result screen. It must be reset to 0 before the next
                                        // game.
                                        if (T_CHAR2 == 0) {
                                            playBGM(3);
                                            T_CHAR2 = 1;
                                        }
                                    } else {
                                        if (N_FRAME[0] <= 0) {
                                            String TX = "         1";
                                            drawMES(graphics, TX, 0, 2, 1, 0, 0);
                                            drawMES(graphics, TX, 0, 2, 1, 1, 0);
                                        }
                                        drawMES(graphics, TX_PLAYER, 0, 2, 1, 0, 0);
                                        drawMES(graphics, TX_PLAYER, 0, 2, 1, 1, 0);

                                        graphics.setFont(Lfont);
                                        graphics.setColor(0x000000);
                                        graphics.drawString(TX_FINISH, (DP_W - Lfont.stringWidth(TX_FINISH)) / 2, (DP_H - Lfont.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
                                        graphics.setColor(0xffffff);
                                        graphics.drawString(TX_FINISH, (DP_W - Lfont.stringWidth(TX_FINISH)) / 2, (DP_H - Lfont.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
                                        graphics.setFont(font);
                                        if (T_CHAR2 == 0) {
                                            playBGM(4);
                                            T_CHAR2 = 1;

                                            // COMランク超えた場合は自動記録ON
                                            if (PlayerLevel < COM_RANK) {
                                                PlayerLevel = COM_RANK;
                                                saveRanking();
                                            }
                                        }
                                    }
                                    break;

                                case 3:
                                    // PLAYERLIST[i] must be 1..4 here, because a 0 would read
                                    // mes1[-1].
                                    drawMES(graphics, TX_PLAYER + mes1[PLAYERLIST[i] - 1], 0, i, 1, 0, 0);
                                    drawMES(graphics, TX_PLAYER + mes1[PLAYERLIST[i] - 1], 0, i, 1, 1, 0);

                                    graphics.setFont(Lfont);
                                    graphics.setColor(0x000000);
                                    graphics.drawString(TX_FINISH, (DP_W - Lfont.stringWidth(TX_FINISH)) / 2, (DP_H - Lfont.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
                                    graphics.setColor(0xffffff);
                                    graphics.drawString(TX_FINISH, (DP_W - Lfont.stringWidth(TX_FINISH)) / 2, (DP_H - Lfont.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
                                    graphics.setFont(font);
                                    if (T_CHAR2 == 0) {
                                        playBGM(4);
                                        T_CHAR2 = 1;
                                    }
                                    T_CHAR1++;
                                    break;
                            }
                        }
                    }
                    if (!rankingMode) {
                        drawM_MES(graphics, TX_RETRY, 15, 0);
                        drawM_MES(graphics, TX_MENU, 15, 1);
                    } else {
                        drawM_MES(graphics, TX_MENU, 15, 0);
                    }
                    break;
            }

        } catch (Throwable ex) {
            throw ex;
        }
        this.flushGraphics();
    }

    /**
     * ソフトボタンの変更
     */

    private void setSoftLabel1(String label) {
        // Remembers the previous label even when it is unchanged. softLabel1 must already be
        // non-null before the first call.
        lastSoftLabel1 = softLabel1;
        if (!softLabel1.equals(label)) {
            softLabel1 = label;
            if (leftCommand != null) {
                removeCommand(leftCommand);
            }
            // This checks for the empty literal by reference. Only that literal object removes the
            // button without adding a replacement.
            if (softLabel1 == "") {
                return;
            }
            // Back and Quit use the BACK type, so the platform puts them on its usual back key.
            // Every other label uses SCREEN. The check is by reference, so only the shared
            // constant strings match.
            if (label == LABEL_BACK || label == LABEL_QUIT) {
                leftCommand = new Command(softLabel1, Command.BACK, 1);
            } else {
                leftCommand = new Command(softLabel1, Command.SCREEN, 1);
            }

            addCommand(leftCommand);
        }
    }

    private void setSoftLabel2(String label) {
        lastSoftLabel2 = softLabel2;
        if (!softLabel2.equals(label)) {
            softLabel2 = label;
            if (rightCommand != null) {
                removeCommand(rightCommand);
            }
            if (softLabel2 == "") {
                return;
            }
            if (label == LABEL_BACK || label == LABEL_QUIT) {
                rightCommand = new Command(softLabel2, Command.BACK, 2);
            } else {
                rightCommand = new Command(softLabel2, Command.SCREEN, 2);
            }

            addCommand(rightCommand);
        }
    }

    /**
     * Rebuilds both buttons from the current labels, with SCREEN type and equal priority. It is
     * used when the label text changes but the labels do not go through the setters.
     */
    private void changeLabels(){
        if (leftCommand != null) removeCommand(leftCommand);
        if (rightCommand != null) removeCommand(rightCommand);
        rightCommand = new Command(softLabel2, Command.SCREEN, 1);
        leftCommand = new Command(softLabel1, Command.SCREEN, 1);
        addCommand(leftCommand);
        addCommand(rightCommand);
    }

}
