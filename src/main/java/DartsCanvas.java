import com.mascotcapsule.micro3d.v3.ActionTable;
import com.mascotcapsule.micro3d.v3.AffineTrans;
import com.mascotcapsule.micro3d.v3.Effect3D;
import com.mascotcapsule.micro3d.v3.Figure;
import com.mascotcapsule.micro3d.v3.FigureLayout;
import com.mascotcapsule.micro3d.v3.Texture;
import com.mascotcapsule.micro3d.v3.Vector3D;
import java.util.Random;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;

public class DartsCanvas extends GameCanvas implements CommandListener, PlayerListener {
    /**
     * MachineID selects the per-machine wait values in the constructor, and only the exact strings
     * "I95cl" and "I85s" are recognised.
     */
    private static String MachineID = "I95cl";
    private final char Version = '8'; // ソフトのバージョン

    // 位置座標
    private int[][] MachineMargin = { { 0, 0, 0, 0, 3 }, // I85
            { 0, 0, 0, 0, -1 }, // I95
            { 0, 0, 0, 1, 5 } // SE
    };
    private static final int[][] Rate = { { -2, -4, -6, -5, -2 }, { -2, -4, -6, -5, -2 }, { -8, -8, -9, -9, -9 }, { -20, -18, -16, -16, -15 } };

    private static final short I85s = 0;
    private static final short I95cl = 1;
    /**
     * This is static, so the value set by the constructor is shared by every instance.
     */
    private static short MachineNum = 0;

    // 描画
    public int SleepingNow = 50;
    /**
     * Wait values set for each machine in the constructor. The field values are used when no
     * machine matches.
     */
    public int Sleeping = 50;
    public int SleepingPoly = 100;

    private static final int SPFILESIZE = 74000;

    private static final short NUM_OTHERS = 16;
    /**
     * Three darts plus the mat. U_Darts and U_Target index into this range.
     */
    private static final short NUM_FIGS = (short) (3 + 1); // ダーツ3本＋マット
    private static final short NUM_MOTIONS = 1;
    private static final short NUM_TEXTURES = 2;
    private static final short NUM_IMAGES = 27;
    private static final short NUM_SOUNDS = 9;
    private static final short SOFT_KEY1 = 22;
    private static final short SOFT_KEY2 = 21;

    // アプリコントロール
    private static int P2_score = 0;
    private static boolean PRACT2 = false;
    private static boolean PRACT3 = false;
    private static boolean rankingMode = false;
    private static int LastDay = 0;
    private static short RankingNum = 0;
    private static boolean SoundON = false; // サウンド再生有無
    private static boolean MiddleThrow = true;
    private static boolean pcwin = false;
    private static boolean rankprocess = false;
    private static boolean saveprocess = false;

    private char Filenum = ';';
    /**
     * The length comes from NUM_OTHERS and is fixed at 16.
     */
    private static final int[] OtherIndex = new int[NUM_OTHERS];
    private static boolean se3dFlg = true; // switch SE 3D/2D mode
    private static boolean seAmyFlg = true; // switch SE/DoCoMo mode

    /* 3D --- ダーツ＆マット */
    private static Figure[] d_figure;
    private static ActionTable[] d_motion;
    private static Texture mat_dartTx;
    private static Texture bar_coinTx;
    private static int Wait3d = 0;
    private static final int WAIT_3D_MAX = -1;
    private static int Wait3dKey = 0;
    private static int WAIT_3DKEY_MAX = 15;
    private static int Wait3dCur = 0;
    private static int WAIT_3DCUR_MAX = 3;
    private static int WAIT_3DCOIN_MAX = 30;
    /**
     * The size is fixed at NUM_IMAGES. Entries stay null until they are loaded.
     */
    private static Image[] d_image = new Image[NUM_IMAGES];
    private static Image[] p_image = new Image[5];
    private static Image[] pb_image = new Image[5];
    public static String DLURL = null;

    // 通信
    private int loadPage = 0;
    private int readSize = 0;
    private boolean spFinish = false;
    private int ab, bb;

    // <- DATA ->
    private short PlayerLevel = 0;
    private static long totalDarts = 0;
    private int N_GAMEDARTS = 0;
    private int N_GAMESCORE = 0;
    private int DATA[] = { 0, 0, 0, 0, 0, 0, 0, 0, 0 };
    /**
     * There are four entries per array, matching the four rows of PSC, cursor and UNIT and the
     * four slots of PLAYERLIST, which together allow up to four players.
     */
    private short level[] = {1, 1, 1, 1,};
    private int pre[] = {50, 50, 50, 50,};
    private int pretemp = 0;
    private static int LocXtemp;
    private static int LocYtemp;
    private static int[] LocX = { 0, 0, 0 };
    private static int[] LocY = { 0, 0, 0 };
    private static int AdjX = 0;
    private static int AdjY = 0;
    private static boolean preFlag = true;
    private static char blink = 0;
    private static boolean blinkflag = true;
    private static int lastKey = 0;
    private static boolean toggleKey = true;
    private static boolean middleMode = false;

    // サウンド
    Player hitSound;
    Player selectSound;
    Player flySound;
    Player bgmSound;
    VolumeControl volumeCon;
    private int volumeInt = 0;

    private static int SoundWait = 0;
    private static final int SOUND_WAIT_MAX = 5;

    private static short REPLAY_NUM = 0;
    private static short REPLAY_NUM2 = 0;

    private static short N_PLAYDARTS = 0;
    private final static short[] ScoreRotation = { 1, 1, 7, 15, 25, 25 };
    private final static short[][] ScoreBig = { { 1, 1, 1, 300, 180, 100, 40, 40, 40 }, { 1, 1, 1, 400, 290, 160, 75, 75, 75 } };
    /**
     * Each row has eight columns, indexed by U_X through U_ScreenY (0 to 7). Each row starts with
     * a scale of 1 at U_Scale.
     */
    private static int[][] UNIT = {
    { 0, 0, 0, 1, 0, 0, 0, 0 },
            { 0, 0, 0, 1, 0, 0, 0, 0 }, { 0, 0, 0, 1, 0, 0, 0, 0 }, { 0, 0, 0, 1, 0, 0, 0, 0 } };

    private static short T_FRAME = 0;
    private static int T_CHAR1 = 0;
    private static int T_CHAR2 = 0;
    private static int T_INT = 0;
    private static String msg = "";
    private static String message = "";
    int tempint = 1;

    private static int DP_H;
    private static int DP_W;
    private static int DISP_CH;
    private static int DISP_CW;

    /**
     * There are twelve rows of eight values each.
     */
    private static int[][] ATB = {
            { -464, 2048, 0, 2336, 0, 0, 80, -232 },
            { 0, 1856, 0, 1408, 0, -560, 119, 41 },
            { 0, 944, 0, 1784, 800, 0, 340, 67 },
            { -464, 2048, 0, 12304, 0, 0, 80, 80 },
            { 0, 2048, 0, 15568, 0, -176, 80, 80 },
            { 0, 1344, 0, 11144, 800, 0, 80, 80 },
            { -1516, 2048, -32, 11336, 0, 0, 80, 132 },
            { 0, 1984, 0, 40000, 0, -432, 67, 67 },
            { 0, 800, 0, 10004, 800, 0, 106, 67 },
            { -1516, 2048, -32, 12304, 0, 0, 80, 80 },
            { 0, 2048, 0, 29865, 0, 0, 80, 80 },
            { 0, 1144, 0, 11144, 800, 0, 80, 80 }
    };

    private static boolean RotationBarOn = false;
    private int lookx = 1000;
    private int lookz = 200;
    private int plus = 1;
    private boolean plusFlg = true;
    Command leftCommand = null;
    Command rightCommand = null;
    AffineTrans view_trans;
    AffineTrans xtrans;
    AffineTrans ytrans;
    AffineTrans ztrans;
    AffineTrans trans;
    Vector3D position;
    Vector3D look;
    Vector3D up;
    FigureLayout layout;

    // サウンド
    private int PlayPreSND = 0;
    private static final short SNDSHOT = 0;
    private static final short SNDHIT = 1;
    private static final short SNDNET = 2;
    private static final short SNDCLICK = 3;
    private static final short MAINBGM = 4;

    protected static Random rand;

    private short screen; // 画面切り替え

    private static int lastMenu;
    private short lastScreen;

    private short nextScreen;
    private static boolean BluePrintFlg = true;

    private final static int displayImgFix = 4;

    // flag 関係
    public static short drawLoading = 0;

    public static boolean pushKey = true;
    public static boolean OSC = true;
    private boolean processing = false;
    // __________________________________________キー関係
    private static final int KEY_PRESSED_EVENT = 0;
    private static final int KEY_RELEASED_EVENT = 1;
    private static boolean GCKeyUpFlg = false;
    private static boolean GCKeyDownFlg = false;
    private static boolean GCKeyLeftFlg = false;
    private static boolean GCKeyRightFlg = false;
    private static boolean GCKeyFireFlg = false;
    private static boolean GCKeyPressedFlg = false;
    private static int GCKeyCountSBD = 0;
    private static final int GCKeyCountSBDMax = 20;
    private static int GCGlobalKey = 0;

    private boolean shootPressed = false;
    private String MAINFILE;
    /**
     * These negative values stand for the directional key codes used in key comparisons.
     */
    private final int UP = -1;
    private final int DOWN = -2;
    private final int LEFT = -3;
    private final int RIGHT = -4;

    // -- 基本リソース
    private static String LABEL_QUIT = "Exit";
    private static String LABEL_MENU = "Menu";
    private static String LABEL_INFO = "Info";
    private static String LABEL_BACK = "Back";
    private static String LABEL_HELP = "Help";
    private static String LABEL_CANCEL = "Cancel";
    private static String LABEL_OK = "OK";
    private static final String LABEL_EMPTY = "";
    private static String LABEL_BOARD = "Board";
    private final String TX_1 = "         1";
    private String TX_PLAYER = "PLAYER";
    private final String TX_RANKING_DATA = "Ranking Data";

    private static final String TX_TRANSFERING = "Connecting...";
    private static final String TX_PLAYER_DATA = "Player Data";
    private static final String TX_SAVING = "Saving...";
    private static String TX_FOOTER = "(C)XA,XB,XC,XD 2004";
    private static String TX_LOADING = "DATA LOADING...";
    private static String TX_LOADING2 = "";
    private static final String TX_CONERROR1 = "Connect";
    private static final String TX_CONERROR2 = "Error";
    private static String TX_PRACTICE = "Practice";
    private static String TX_VSCOM = "VS COM";
    private static String TX_VSPLAYER = "VS Player";
    private static final String TX_RANKING = "Ranking";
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
    private static final String TX_NORMALQUIT2 = "";
    private static final String TX_INITIALIZING = "Initializing...";
    private static String TX_ANYKEY = "PUSH ANY KEY";
    private static String TX_ANYKEY2 = "";
    private static final String TX_THROW2 = " THROW";
    private static String TX_VS = "vs";
    private static final String TX_POINTS = " points";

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

    // HELP
    private static String TEXT_HELP_TITLE = "3D Darts Help Text";
    /**
     * There are five titles, indexed 0 to HELP_NUM_MAX (4). Adding a title means raising
     * HELP_NUM_MAX too.
     */
    private static String[] helpTitles = { "■Rules of Darts 1",
                                           "■Rules of Darts 2",
                                           "■Game Controls",
                                           "■Special Rules",
                                           "■Rules of CountUP" };
    private static final int HELP_NUM_MAX = 4;
    private static final int SPACE_HELP_LR = 10;
    /**
     * This caps the help buffer at 100 lines. textHelpBuf cannot hold more than that.
     */
    private static final int HELP_TEXT_LINE = 100;
    private static String textHelp = "";
    private static int lineHelpText = 0;
    private static boolean lineHelpFlg = true;
    private static String[] textHelpBuf = new String[HELP_TEXT_LINE];
    private static boolean textHelpLoad = false;

    // softkey
    private String softLabel1 = "";
    private String softLabel2 = "";
    private String lastSoftLabel1 = "";
    private String lastSoftLabel2 = "";
    private static String TX_REPLAYCOM = "Replay COM";
    private static String TX_REPLAY = "Replay";

    // パワーバーの位置
    private static final int SHOOTB1 = -5;
    private static final int SHOOTB2 = 53;
    private boolean drawBar = true;
    // □共通リソース
    private DartsApp app;
    private Font font;
    private Font Lfont;
    private Font Sfont;
    private Image title;
    private Image seLogo;
    private Image[] score_g = new Image[10];
    private Image[] score_g2 = new Image[10];

    int aimFrame = 0;
    Effect3D effect;

    int loadCount;

    // ---- ゲームコントロール系項目
    private static final short GAME_PRACTICE = 1;
    private static final short GAME_COMGAME = 2;
    private static final short GAME_VSGAME = 3;
    private static final short GAME_RANKING = 4;
    private static short GAME_MODE = 0;

    private static final short A_L = 0;
    private static final short A_C = 1;
    private static final short A_R = 2;

    private static int FONTSIZEW = 0;
    private static int FONTSIZEH = 0;

    private static boolean doubleFlag = false;
    private static boolean overFlag = false;

    private static boolean finishOn = false;
    private static int PLAYERCOUNT = 0;
    private static int[] PLAYERLIST = { 5, 5, 5, 5 };
    private static short COM_RANK = 0;
    private static int N_THROW = 0;
    private static int N_SET = 0;

    private static int N_PLAYER = 0;
    private static boolean nextPlayer = true;

    private static int Tempscore = 0;
    private static boolean[] scoreNet = { false, false, false };

    /**
     * Each row is one player. Column 3 starts at 501, the countdown total for the 501 game.
     */
    private static int[][] PSC = { { 0, 0, 0, 501, 5, 0, 1, 0 }, { 0, 0, 0, 501, 5, 0, 1, 0 }, { 0, 0, 0, 501, 5,
            0, 1, 0 }, { 0, 0, 0, 501, 5, 0, 1, 0 } };

    private static int[][] cursor = { { 50, 50 }, { 50, 50 }, { 50, 50 }, { 50, 50 } };
    private static final int CUR_CVX = -2;
    private static final int CUR_CVY = 1;
    private static int[] N_FRAME = { 0, 0, 0, 0, 0, 0 };
    private static int SEL_MENU = 0;

    // □画面番号
    private static final short S_TITLE = 1;
    private static final short S_LOADING = 2;
    private static final short S_ATTEST = 3;
    private static final short S_NETERR = 4;
    private static final short S_SELGAME = 5;
    private static final short S_C_DIFF = 6;

    private static final short S_FIRST = 8;
    private static final short S_VS_NUM = 9;
    private static final short S_VS_FIRST = 10;
    private static final short S_R_MENU = 11;
    private static final short S_R_DIFF = 12;
    private static final short S_EXIT1 = 14;
    private static final short S_EXIT2 = 15;
    private static final short S_EXIT3 = 16;
    private static final short S_R_INIT = 17;

    private static final short S_COIN = 33;

    private static final short S_PLAY_C = 35;
    private static final short S_PLAY_M = 36;
    private static final short S_PLAY_M_COM = 37;

    // help
    private static final short S_HELP1 = 41;
    private static final short S_INFO = 42;
    private static final short S_HELP_TXT1 = 43;

    private static final short S_SEL_P = 50;
    private static final short S_LANG = 51;

    private static final short S_INITGAME = 120;
    private static final short S_INITSET = 121;
    private static final short S_INITDARTS_3 = 122;
    private static final short S_INITDARTS = 123;
    private static final short S_SBD = 124;
    private static final short S_THROWDARTS = 125;

    private static final short S_REPLAY1 = 126;
    private static final short S_REPLAY2 = 127;
    private static final short S_SBD_COM = 128;
    private static final short S_REPLAYINIT = 129;
    private static final short S_RETRY_CHK = 150;

    private static final short S_MIDDLECHECK = 152;
    private static final short S_SCORE_CHK = 153;
    private static final short S_TOBURST = 154;
    private static final short S_TOSCORE = 155;

    private static final short S_DRAW = 157;

    private static final short S_SAVE = 158;
    private static final short S_UPLOAD = 159;

    /**
     * Figure indexes for the three darts. U_Target (3) is the mat, the last slot of NUM_FIGS.
     */
    private static final short[] U_Darts = { 0, 1, 2 };// ダーツ指定
    private static final short U_Target = 3; // マット指定
    private static final short U_X = 0;
    private static final short U_Y = 1;
    private static final short U_Z = 2;
    private static final short U_Scale = 3;
    private static final short U_Look0 = 4;
    private static final short U_Look1 = 5;
    private static final short U_ScreenX = 6;
    private static final short U_ScreenY = 7;

    // 言語
    private static String[] stLang = { "en", "fr", "de", "it", "es" };
    private static String stNumLanguage = "";
    private static boolean NoLangFlg = false;

    private boolean OneThrow = true;
    private int[] px = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
    private int[] py = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
    private static short roty = 0;
    private static short rotsx = 0;
    private static boolean rot = true;
    private static boolean rot2 = true;
    private static boolean ThrowDarts = true;
    private static short delframe = 0;
    private static int drawNumTemp;
    int[][] pri = { { 0, 1, 2 }, { 200, 200, 200 } };

    // サウンド状態
    private static boolean SndNowNET = false;
    private static boolean SndNowHIT = false;
    private static boolean SndNowBGM = false;
    private static boolean SndNowSHOT = false;
    private static boolean SndNowCLICK = false;
    private static boolean NowNET = false;
    private static boolean NowHIT = false;
    private static boolean NowBGM = false;
    private static boolean NowSHOT = false;
    private static boolean NowCLICK = false;
    private static boolean SndNowStart = false;

    /**
     * Order matters here: screen size comes first because the centring offsets use it, and the
     * font comes before its measurements. Resource loading comes last, inside the try block.
     */
    public DartsCanvas(DartsApp app) {
        // Passing false keeps the normal key events coming to this canvas instead of suppressing
        // them for the game keys.
        super(false);
        this.app = app;
        sysout("public DartsCanvas()");

        DP_W = getWidth();
        sysout("DP_W: " + DP_W);
        DP_H = getHeight();
        sysout("DP_H: " + DP_H);
        // Offsets that centre a 100-pixel area. For example, a 240 x 266 screen gives DISP_CW =
        // 120 - 50 = 70 and DISP_CH = 128 - 50 = 78. A screen narrower than 100 pixels makes
        // DISP_CW negative.
        DISP_CW = DP_W / 2 - 50;
        DISP_CH = (DP_H - 10) / 2 - 50;

        /* フォントの作成 */
        if (seAmyFlg == false) {
            // docomo
            font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
        } else {
            font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        }
        Lfont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_LARGE);
        Sfont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

        // FONTSIZEH and FONTSIZEW are static. They are taken from the font chosen just above, so
        // they must be set after it.
        FONTSIZEH = font.getHeight();
        sysout("FONTSIZEH: " + FONTSIZEH);
        // The width of one space stands in for the width of every character. That only works
        // because every font here uses FACE_MONOSPACE.
        FONTSIZEW = font.stringWidth(" ");

        SetATB();

        // The 3D objects are created only when se3dFlg is set. In 2D mode they stay null, so any
        // 3D drawing path must check the same flag first.
        if (se3dFlg) {
            // One figure for each of the three darts plus one for the mat. Index 3 is U_Target and
            // indices 0 to 2 are U_Darts.
            d_figure = new Figure[NUM_FIGS];
            d_motion = new ActionTable[NUM_MOTIONS];
            effect = new Effect3D();
            view_trans = new AffineTrans();
            xtrans = new AffineTrans();
            ytrans = new AffineTrans();
            ztrans = new AffineTrans();
            trans = new AffineTrans();
            // 移動ベクトル
            position = new Vector3D(0, 0, 0);
            // 注視点
            look = new Vector3D(0, 0, -4096);
            // 上方向ベクトル
            up = new Vector3D(0, 4096, 0);
            layout = new FigureLayout();
        }

        /*
         * 機種ごとのウェイト設定
         */
        if ("I95cl".equals(MachineID)) {
            MachineNum = 1;
            SleepingPoly = 40;
            Sleeping = 70;
        }
        if ("I85s".equals(MachineID)) {
            MachineNum = 0;
            SleepingPoly = 40;
            Sleeping = 40;
        }

        // This is cleared before loadResourceText, so the text loading starts with no language
        // chosen.
        stNumLanguage = null;

        // If any step throws, every later step is skipped. That includes the commands, the
        // listener and setState(S_TITLE), which leaves leftCommand and rightCommand null and no
        // title screen set.
        try {
            // 最初の画面に必要なリソースのみ読み込み
            title = Image.createImage("/title.png");
            seLogo = Image.createImage("/se_logo.png");

            ReadSound();
            // Settings are read before the text and sound setup that may depend on them. They are
            // then written back before the title screen is shown.
            readSettings();

            loadResourceText();
            // playBGM runs after ReadSound, because the players it uses are created there.
            playBGM(0);

            // Both soft-key commands start with a one-space label. The real labels are kept in
            // softLabel1 and softLabel2.
            leftCommand = new Command(" ", Command.SCREEN, 1);
            rightCommand = new Command(" ", Command.SCREEN, 1);
            this.setCommandListener(this);

            saveSettings();
            setState(S_TITLE);
        } catch (Exception e) {
            sysout("error: " + e.getMessage());
            e.printStackTrace();
        }
    }
}
