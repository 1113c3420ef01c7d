/*
 * Runs a darts game on a MIDP GameCanvas: menus, a coin toss or bull's-eye round to fix the
 * throwing order, 501, three-dart and count-up practice, games against a computer player or up to
 * four people, and 3D throw animations drawn with the MascotCapsule micro3d API. Control rests on
 * the short field screen: each call of process() advances the step for the current screen,
 * processPaint() draws it, and GCKeyState() polls the keys and hands press edges to
 * processEvent(), which moves the selection or cursor and switches screens. Almost all game state
 * lives in shared static fields such as UNIT, PSC, N_FRAME, N_PLAYER and N_THROW, which the
 * process*, ScoreOperation and Draw* methods read and write in turn. MakeIndex must fill
 * OtherIndex from the header of the /I95cl resource before ScoreOperation or processSBDCom read
 * the score grid and aim table at those offsets. Settings, player level and statistics persist in
 * the SET, R and SYSTEM record stores.
 */
import com.mascotcapsule.micro3d.v3.ActionTable;
import com.mascotcapsule.micro3d.v3.AffineTrans;
import com.mascotcapsule.micro3d.v3.Effect3D;
import com.mascotcapsule.micro3d.v3.Figure;
import com.mascotcapsule.micro3d.v3.FigureLayout;
import com.mascotcapsule.micro3d.v3.Graphics3D;
import com.mascotcapsule.micro3d.v3.Texture;
import com.mascotcapsule.micro3d.v3.Util3D;
import com.mascotcapsule.micro3d.v3.Vector3D;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Random;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Implements CommandListener so the two soft-key commands reach processEvent, and PlayerListener
 * so the end of the BGM or hit sound can restart the music or clear the hit request.
 */
public class DartsCanvas extends GameCanvas implements CommandListener, PlayerListener {
    /**
     * Compared in the constructor against the two model names; "I95cl" selects MachineNum 1 and
     * the sleep values 40 and 70.
     */
    private static String MachineID = "I95cl";
    private final char Version = '8'; // ソフトのバージョン

    // 位置座標
    private int[][] MachineMargin = { { 0, 0, 0, 0, 3 }, // I85
            { 0, 0, 0, 0, -1 }, // I95
            { 0, 0, 0, 1, 5 } // SE
    };
    /**
     * Position corrections for the score digits, read as Rate[row][MachineNum]: rows 0 and 1 are
     * added to drawNum's tw and gy for a single dart's score, rows 2 and 3 for the three-dart
     * total.
     */
    private static final int[][] Rate = { { -2, -4, -6, -5, -2 }, { -2, -4, -6, -5, -2 }, { -8, -8, -9, -9, -9 }, { -20, -18, -16, -16, -15 } };

    private static final short I85s = 0;
    private static final short I95cl = 1;
    /**
     * Set to 0 or 1 in the constructor from MachineID; it picks the column of MachineMargin and
     * Rate and the branch of AdjInit, and value 1 also enlarges drawWindow panels.
     */
    private static short MachineNum = 0;

    // 描画
    public int SleepingNow = 50;
    /**
     * Sleeping and SleepingPoly are copied into the public SleepingNow: Sleeping on the aiming
     * screens, SleepingPoly on menus and during the throw animation.
     */
    public int Sleeping = 50;
    public int SleepingPoly = 100;

    private static final int SPFILESIZE = 74000;

    /**
     * Size of OtherIndex; MakeIndex fills FIG_MAX entries, so the two must stay equal (both 16).
     */
    private static final short NUM_OTHERS = 16;
    /**
     * Sizes d_figure, whose four slots are addressed by MAT, BAR, BALL and COIN.
     */
    private static final short NUM_FIGS = 3 + 1; // ダーツ3本＋マット
    private static final short NUM_MOTIONS = 1;
    private static final short NUM_TEXTURES = 2;
    /**
     * Length of d_image; ReadData loops to a literal 27, so a change here must be matched there.
     */
    private static final short NUM_IMAGES = 27;
    private static final short NUM_SOUNDS = 9;
    /**
     * Number of four-byte offsets MakeIndex reads from the header of the data resource into
     * OtherIndex.
     */
    private static final int FIG_MAX = 16;
    private static final int MOTION_MAX = 1;

    /**
     * Indexes into d_figure. DrawModel2 draws slot BALL for each dart, COIN for the coin, MAT as
     * the board during a throw, and BAR and MAT together while the rotating menu camera is active.
     */
    private static final int MAT = 0;
    private static final int BAR = 1;
    private static final int BALL = 2;
    private static final int COIN = 3;
    /**
     * Codes that commandAction passes to processEvent for the left and right soft commands; they
     * differ from the negative game-action codes that GCKeyState produces.
     */
    private static final short SOFT_KEY1 = 22;
    private static final short SOFT_KEY2 = 21;

    // アプリコントロール
    private static int P2_score = 0;
    /**
     * PRACT2 marks three-dart practice (a random target, one round) and PRACT3 count-up practice
     * (scores add up, five rounds); processEvent sets them from the practice menu and the
     * S_SELGAME step clears them.
     */
    private static boolean PRACT2 = false;
    private static boolean PRACT3 = false;
    /**
     * In ranking mode the result screens offer only Menu and a finish by player 1 in a COM game
     * goes to S_UPLOAD; the S_SELGAME step clears it.
     */
    private static boolean rankingMode = false;
    /**
     * Date of the last ranking reset as year * 10000 + month * 100 + day from getToday; when today
     * differs, RankingNum goes back to 3.
     */
    private static int LastDay = 0;
    private static short RankingNum = 0;
    /**
     * Persisted in the SET record; readSettings turns it on when no record exists yet.
     */
    private static boolean SoundON = false; // サウンド再生有無
    /**
     * True until processMiddleCheck has turned the two bull's-eye throws into distances, so that
     * conversion runs once per round.
     */
    private static boolean MiddleThrow = true;
    /**
     * Set by SaveData when the human finished a COM game; AddPlayerData then counts the win.
     */
    private static boolean pcwin = false;
    private static boolean rankprocess = false;
    /**
     * Latch that lets the S_SAVE step call SaveData only once per game; processInitGame clears it.
     */
    private static boolean saveprocess = false;

    private char Filenum = ';';
    /**
     * Byte offsets into the /I95cl resource, filled by MakeIndex. Entry 1 is the base of the 100
     * by 100 score grid ScoreOperation reads, entry 15 the base of the two-byte aim table
     * processSBDCom reads.
     */
    private static final int[] OtherIndex = new int[NUM_OTHERS];
    private static final int END = 0;
    private static final String fileName = "I95cl";
    /**
     * When false, cos and sin return 0 and no figures, textures or motions are created or drawn.
     */
    private static boolean se3dFlg = true; // switch SE 3D/2D mode
    /**
     * True picks the medium font and the tighter menu, info and loading layouts; false picks the
     * small font.
     */
    private static boolean seAmyFlg = true; // switch SE/DoCoMo mode

    /* 3D --- ダーツ＆マット */
    private static Figure[] d_figure;
    private static ActionTable[] d_motion;
    private static Texture mat_dartTx;
    private static Texture bar_coinTx;
    /**
     * Counter shared by RotationBar and the throw animation; both test Wait3d++ against
     * WAIT_3D_MAX, and at -1 the test passes on every call.
     */
    private static int Wait3d = 0;
    private static final int WAIT_3D_MAX = -1;
    private static int Wait3dKey = 0;
    private static int WAIT_3DKEY_MAX = 15;
    private static int Wait3dCur = 0;
    private static int WAIT_3DCUR_MAX = 3;
    /**
     * Number of extra calls processPlayC keeps the coin result on screen; the game starts once
     * T_CHAR1 exceeds it.
     */
    private static int WAIT_3DCOIN_MAX = 30;
    /**
     * Sprites g0.png to g26.png, except slots 18 and 19, which ReadData leaves null. Slots 0 to 9
     * serve as digits in the status bar and round counter; others are drawn at the cursor (15), at
     * the wobbling aim point (16), at earlier throws (20), under the pressure fill (21), as the
     * aiming background (22) and as selected and unselected menu buttons (23, 24).
     */
    private static Image[] d_image = new Image[NUM_IMAGES];
    /**
     * p_image holds g50 to g54 and pb_image g55 to g59; both are indexed by a PLAYERLIST value, 0
     * for the computer and 1 to 4 for people.
     */
    private static Image[] p_image = new Image[5];
    private static Image[] pb_image = new Image[5];
    public static String DLURL = null;

    // 通信
    private int loadPage = 0;
    private int readSize = 0;
    private boolean spFinish = false;
    /**
     * Phases in degrees, kept in 0 to 359, that SetCursorRotation advances each time it runs.
     */
    private int wobbleAngle, pulseAngle;

    // <- DATA ->
    private short PlayerLevel = 0;
    // トータルダーツ回数
    private static long totalDarts = 0;
    /**
     * Darts player 1 threw in the current COM or practice game; counted in processInitDarts, added
     * to totalDarts and cleared by AddPlayerData, also cleared by processInitGame.
     */
    private int N_GAMEDARTS = 0;
    // ゲーム得点
    private int N_GAMESCORE = 0;
    /**
     * Items in the SYSTEM record's loop: item 0 is the long totalDarts and items 1 to 8 are
     * DATA[0] to DATA[7]; DATA[8] is written and read after the loop.
     */
    private static final int MAX_DATA = 9;
    // レコードストアで取得したデータを格納する配列
    private int DATA[] = { 0, 0, 0, 0, 0, 0, 0, 0, 0 };
    /**
     * Per-player skill, 1 to 4 from PlayerLevel or COM_RANK and 3 for everyone in a VS game;
     * SetCursorRotation scales the aim wobble by 10 - level.
     */
    private short level[] = {1, 1, 1, 1,};
    // 0-100%で表される感圧値
    private int pre[] = {50, 50, 50, 50,};
    /**
     * Pressure points gathered over a turn by ScoreOperation, turned into a step of -12 to 12 by
     * processThrowDarts and added to pre by processInitDarts3, which then clears it.
     */
    private int pretemp = 0;
    /**
     * The moving aim point, cursor plus wobble, recomputed by SetCursorRotation and copied into
     * LocX and LocY when the dart is thrown.
     */
    private static int LocXtemp;
    private static int LocYtemp;
    // ダーツと的の接触座標
    private static int[] LocX = { 0, 0, 0 };
    private static int[] LocY = { 0, 0, 0 };
    /**
     * Divisors set by AdjInit for the current camera style; processThrowDarts divides the board
     * scale by them to turn a grid offset into a screen offset.
     */
    private static int AdjX = 0;
    private static int AdjY = 0;
    /**
     * Lets processThrowDarts map pretemp only once per turn; processInitDarts sets it again.
     */
    private static boolean preFlag = true;
    /**
     * Paint counter that flips blinkflag every sixth paint of S_SBD, which makes the current
     * player's box blink.
     */
    private static char blink = 0;
    private static boolean blinkflag = true;
    private static int lastKey = 0;
    private static boolean toggleKey = true;
    /**
     * True from MiddleInit until processMiddleCheck starts the game; it sends a player's throw to
     * S_REPLAY1 instead of S_THROWDARTS and a finished replay to S_MIDDLECHECK.
     */
    private static boolean middleMode = false;

    // サウンド
    Player hitSound;
    Player selectSound;
    Player flySound;
    Player bgmSound;
    VolumeControl volumeCon;
    private int volumeInt = 0;

    /**
     * Calls left before checkSound may start another sound; each start sets it to 5.
     */
    private static int SoundWait = 0;
    private static final int SOUND_WAIT_MAX = 5;

    /**
     * Camera styles for the first and second replay after a finish: the two styles other than the
     * one used live, in random order.
     */
    private static short REPLAY_NUM = 0;
    private static short REPLAY_NUM2 = 0;

    /**
     * Camera style 0 to 2 of the current animation; U_Set2 adds it to the ATB row, and AdjInit and
     * ThrowDartsInit branch on it.
     */
    private static short N_PLAYDARTS = 0;
    /**
     * Indexed by N_FRAME[1] and N_FRAME[1] + 1; processThrowDarts caps N_FRAME[1] at 4 so the
     * second index stays within these six entries.
     */
    private final static short[] ScoreRotation = { 1, 1, 7, 15, 25, 25 };
    /**
     * Row 0 feeds drawNum's tw and row 1 its gy for the total-score digits, indexed by N_FRAME[4]
     * to N_FRAME[4] + 2; the cap of 6 on N_FRAME[4] keeps that within nine entries.
     */
    private final static short[][] ScoreBig = { { 1, 1, 1, 300, 180, 100, 40, 40, 40 }, { 1, 1, 1, 400, 290, 160, 75, 75, 75 } };
    /**
     * Pose of each drawn model: rows 0 to 2 are the darts and row 3 the board or bar (U_Target);
     * columns follow U_X to U_ScreenY as rotations about X, Y and Z, scale, look x and y, and
     * screen centre x and y. DrawModel2 skips a row whose scale is 1 or less, which is how darts
     * are hidden. The coin reuses row 0.
     */
    private static int[][] UNIT = {
    { 0, 0, 0, 1, 0, 0, 0, 0 },
            { 0, 0, 0, 1, 0, 0, 0, 0 }, { 0, 0, 0, 1, 0, 0, 0, 0 }, { 0, 0, 0, 1, 0, 0, 0, 0 } };

    // フレーム管理用変数
    private static short T_FRAME = 0;
    /**
     * Scratch counters shared by several screens: the title blink, the coin's hold time, the
     * bull's-eye distances, the net-bounce drift and the result latches, so any new use must set
     * them first.
     */
    private static int T_CHAR1 = 0;
    private static int T_CHAR2 = 0;
    /**
     * Scratch value: the accumulated spin of a netted dart in processThrowDarts and the
     * pressure-gauge fill position in processPaint; processInitDarts sets it to 0 before a dart.
     */
    private static int T_INT = 0;
    // 簡易テキスト表示用
    private static String msg = "";
    /**
     * Banner text: the title prompt, the loading step, or the replay caption drawn on S_REPLAY1
     * and S_REPLAY2.
     */
    private static String message = "";
    int tempint = 1;

    // display height and width
    private static int DP_H;
    /**
     * Screen size, read once in the constructor; SetATB and the layout code derive positions from
     * it.
     */
    private static int DP_W;
    /**
     * Top-left of the 100 by 100 aiming grid: DISP_CW = DP_W / 2 - 50, so a cursor x of 50 sits at
     * the screen centre; DP_W 240 gives 70, and x 50 is drawn at 120.
     */
    private static int DISP_CH;
    private static int DISP_CW;

    /**
     * Key poses in UNIT's column layout that U_Set2 interpolates between over 13 frames. For
     * camera style s, row s is the board's start and row s + 3 its end; row 6 + s is a dart's
     * start and row 9 + s its end. Columns 6 and 7 are filled by SetATB from the screen size.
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

    /**
     * Set by process on menu and result screens; processPaint then draws the background once with
     * the rotating camera and clears it, and DrawModel2 reads it to choose that camera.
     */
    private static boolean RotationBarOn = false;
    /**
     * Look target of the rotating menu camera; DrawModel2 moves it each call and reverses at lookz
     * 700 and -200.
     */
    private int lookx = 1000;
    private int lookz = 200;
    private int plus = 1;
    private boolean plusFlg = true;
    /**
     * Current soft-key commands; setSoftLabel1 and setSoftLabel2 replace them, and commandAction
     * tells them apart by identity.
     */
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
    private final static String HIT_SOUND = "hit.mid";
    private final static String SELECT_SOUND = "select.mid";
    private final static String FLY_SOUND = "fly.mid";
    private static final String BGM_SOUND = "bgm.mid";

    /**
     * Seeded from the clock on first use in random().
     */
    protected static Random rand;

    private short screen; // 画面切り替え

    /**
     * Order choice from S_FIRST or S_VS_FIRST, 0 for coin toss and 1 for bull's-eye, read by
     * processSRInit.
     */
    private static int lastMenu;
    /**
     * Where the current state came from; processInitSet, processInitGame and processReplayInit
     * branch on it, and the stop windows return to it on Cancel.
     */
    private short lastScreen;

    /**
     * State SaveData switches to when it finishes; it is set just before each SaveData call.
     */
    private short nextScreen;
    /**
     * Shows the status bar (scores, active player, pressure gauge) on the aiming screen; the Board
     * soft key toggles it and processInitGame turns it off.
     */
    private static boolean BluePrintFlg = true;

    private final static int displayImgFix = 4;

    // flag 関係
    public static short drawLoading = 0;

    public static boolean pushKey = true;
    /**
     * Raised before each dart is scored; the first throw-screen paint after that latches
     * drawNumTemp and lowers it.
     */
    public static boolean OSC = true;
    private boolean processing = false;
    // __________________________________________キー関係
    private static final int KEY_PRESSED_EVENT = 0;
    private static final int KEY_RELEASED_EVENT = 1;
    /**
     * Held state per direction and fire as seen by the last GCKeyState poll; they turn the polled
     * key bits into one press and one release event.
     */
    private static boolean GCKeyUpFlg = false;
    private static boolean GCKeyDownFlg = false;
    private static boolean GCKeyLeftFlg = false;
    private static boolean GCKeyRightFlg = false;
    private static boolean GCKeyFireFlg = false;
    private static boolean GCKeyPressedFlg = false;
    /**
     * Consecutive polls with any key down; above GCKeyCountSBDMax on the aiming screens it turns
     * key repeat on so the cursor keeps moving.
     */
    private static int GCKeyCountSBD = 0;
    private static final int GCKeyCountSBDMax = 20;
    private static int GCGlobalKey = 0;

    // Is shooting
    private boolean shootPressed = false;
    private String MAINFILE;
    /**
     * Game-action codes GCKeyState sends for the arrows; FIRE is sent as -5.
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
    /**
     * Empty label that makes setSoftLabel1 and setSoftLabel2 remove the command without adding
     * another.
     */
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
    private static String TX_CHINESE = "Chinese";

    // HELP
    private static String TEXT_HELP_TITLE = "3D Darts Help Text";
    /**
     * Help menu entries, replaced by loadResourceText; S_HELP1 draws them and SEL_MENU + 1 picks
     * the help file number.
     */
    private static String[] helpTitles = { "■Rules of Darts 1",
                                           "■Rules of Darts 2",
                                           "■Game Controls",
                                           "■Special Rules",
                                           "■Rules of CountUP" };
    /**
     * Index of the last help entry; the help menu has HELP_NUM_MAX + 1 items.
     */
    private static final int HELP_NUM_MAX = 4;
    private static final int SPACE_HELP_LR = 10;
    /**
     * Capacity of textHelpBuf; the S_HELP_TXT1 paint also scans at most 100 rows.
     */
    private static final int HELP_TEXT_LINE = 100;
    private static String textHelp = "";
    /**
     * Scroll offset of the help text in pixels, 0 or negative in steps of FONTSIZEH.
     */
    private static int lineHelpText = 0;
    /**
     * Set by the S_HELP_TXT1 paint while rows remain below the screen; scrolling down is allowed
     * only then.
     */
    private static boolean lineHelpFlg = true;
    // Help text split into rows
    private static String[] textHelpBuf = new String[HELP_TEXT_LINE];
    private static boolean textHelpLoad = false;

    // softkey
    private String softLabel1 = "";
    private String softLabel2 = "";
    /**
     * Labels from before the latest setSoftLabel call, which the stop windows restore on Cancel.
     */
    private String lastSoftLabel1 = "";
    private String lastSoftLabel2 = "";
    private static String TX_REPLAYCOM = "Replay COM";
    private static String TX_REPLAY = "Replay";

    // パワーバーの位置
    private static final int SHOOTB1 = -5;
    private static final int SHOOTB2 = 53;
    /**
     * When true the throw screens draw the bar model behind the board; otherwise they clear to
     * black.
     */
    private boolean drawBar = true;
    // □共通リソース
    private DartsApp app;
    private Font font;
    private Font Lfont;
    private Font Sfont;
    private Image title;
    private Image seLogo;
    /**
     * Digit images for drawNum: score_g (g30 to g39) when its y argument is under 70, score_g2
     * (g40 to g49) otherwise.
     */
    private Image[] score_g = new Image[10];
    private Image[] score_g2 = new Image[10];

    /**
     * Paints so far showing the three-dart practice target; the banner shows for the first 25
     * paints after processInitGame.
     */
    int aimFrame = 0;
    Effect3D effect;

    /**
     * Loading progress 0 to 5 set by ReadData and drawn on S_LOADING as n/5.
     */
    int loadCount;

    // ---- ゲームコントロール系項目
    private static final short GAME_PRACTICE = 1;
    private static final short GAME_COMGAME = 2;
    private static final short GAME_VSGAME = 3;
    private static final short GAME_RANKING = 4;
    /**
     * GAME_PRACTICE, GAME_COMGAME or GAME_VSGAME, set from the main menu and reset to 0 by the
     * S_SELGAME step.
     */
    private static short GAME_MODE = 0;

    private static final short A_L = 0;
    private static final short A_C = 1;
    private static final short A_R = 2;

    /**
     * Width of a space in font; drawWin makes its panel fontsize such widths plus 8 wide.
     */
    private static int FONTSIZEW = 0;
    // Font height
    private static int FONTSIZEH = 0;

    /**
     * Set by ScoreOperation from the score byte; a 501 turn finishes only when the remaining
     * reaches 0 on a dart with this flag.
     */
    private static boolean doubleFlag = false;
    /**
     * Bust flag from ScoreOperation; processScoreCheck restores Tempscore and ends the turn when
     * it is set.
     */
    private static boolean overFlag = false;

    /**
     * Set once a 501 finish is confirmed; processScoreCheck then ends or hands over the game
     * instead of continuing the turn.
     */
    private static boolean finishOn = false;
    /**
     * Players in the game: 1 for practice, 2 against the computer, 2 to 4 in VS.
     */
    private static int PLAYERCOUNT = 0;
    //0=COM,1=1P,2=2P,5=unset
    private static int[] PLAYERLIST = { 5, 5, 5, 5 };
    /**
     * Computer difficulty 1 to 4 from the menu; processSBDCom scatters less at higher ranks and
     * DATA[3 + COM_RANK] counts wins against it.
     */
    private static short COM_RANK = 0;
    /**
     * Dart index within a turn, 0 to 2; processScoreCheck sets it to 3 on a bust to end the turn.
     */
    private static int N_THROW = 0;
    /**
     * Completed rounds; a game ends at 15, or 5 for count-up.
     */
    private static int N_SET = 0;

    /**
     * Index of the player throwing, into PLAYERLIST, PSC, cursor, pre and level.
     */
    private static int N_PLAYER = 0;
    /**
     * False while the last player in the order is throwing.
     */
    private static boolean nextPlayer = true;

    /**
     * Remaining score at the start of the turn, saved by processInitDarts3 and restored on a bust;
     * ScoreOperation also uses it to pick the pressure row.
     */
    private static int Tempscore = 0;
    /**
     * Per dart, true when ScoreOperation made it bounce off for 0, which changes its sound,
     * animation and drawing.
     */
    private static boolean[] scoreNet = { false, false, false };

    /**
     * Each row is one player. Column 3 starts at 501, the countdown total for the 501 game.
     * Columns 4, 5 and 6 are used as indexes into d_image for the status-bar digits, so each must
     * stay within 0..26. Column 7 is nonzero for a player who has finished.
     */
    //3: remaining score, 4-6: its digits, 7: finished count
    private static int[][] PSC = { { 0, 0, 0, 501, 5, 0, 1, 0 }, { 0, 0, 0, 501, 5, 0, 1, 0 }, { 0, 0, 0, 501, 5,
            0, 1, 0 }, { 0, 0, 0, 501, 5, 0, 1, 0 } };

    /**
     * Aim position per player on the 0 to 100 grid, moved by the arrows and reset to the centre,
     * 50, for each game and bull's-eye round.
     */
    private static int[][] cursor = { { 50, 50 }, { 50, 50 }, { 50, 50 }, { 50, 50 } };
    private static final int CUR_CVX = -2;
    private static final int CUR_CVY = 1;
    /**
     * Animation counters: [0] frame along the ATB path (0 to 13) or a result countdown, [1] and
     * [4] growth steps of the score digits, [3] which result to show (1 finish, 2 bust, 3 total, 4
     * next dart), [5] calls since the throw began.
     */
    private static int[] N_FRAME = { 0, 0, 0, 0, 0, 0 };
    /**
     * Highlighted menu item; processEvent keeps it between 0 and the item count minus 1 of the
     * current menu.
     */
    private static int SEL_MENU = 0;

    // □画面番号
    private static final short S_TITLE = 1;
    /**
     * Values of screen; process and processPaint both switch on it, and a screen with no paint
     * case just has the buffer flushed as it is.
     */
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
     * UNIT rows of the three darts; the coin reuses row U_Darts[0].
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
    // Store device language; is it supported by the game
    private static String stNumLanguage = "";
    /**
     * Set when the device locale is not one of the five supported codes; the main menu then
     * overlays the language list and FIRE picks a language.
     */
    private static boolean NoLangFlg = false;

    private boolean OneThrow = true;
    private int[] px = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
    private int[] py = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
    /**
     * Offsets RotationBar adds to the bar's Y rotation and screen x; rot and rot2 hold their
     * current directions.
     */
    private static short roty = 0;
    private static short rotsx = 0;
    private static boolean rot = true;
    private static boolean rot2 = true;
    /**
     * Set for each new dart; processThrowDarts runs ThrowDartsInit only while it is set, so frames
     * and draw order are reset once per dart.
     */
    private static boolean ThrowDarts = true;
    /**
     * Paints of the aiming screen since it was entered, pinned at 5 once above 1; a throw is held
     * back until it exceeds 1.
     */
    private static short delframe = 0;
    /**
     * Score latched on the first throw-screen paint after OSC is raised; the single-dart digits
     * are drawn only while the score still equals it.
     */
    private static int drawNumTemp;
    /**
     * Draw order of the three darts: row 0 holds dart indexes, row 1 their sort keys;
     * ThrowDartsInit fills both.
     */
    int[][] pri = { { 0, 1, 2 }, { 200, 200, 200 } };

    // サウンド状態
    private static boolean SndNowNET = false;
    /**
     * SndNow flags request a sound from checkSound on the next process call; Now flags record that
     * the sound was already requested for the current throw, so each plays once. process clears
     * every SndNow flag except SndNowHIT after each checkSound.
     */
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
     * Measures the screen, builds fonts and 3D helpers, picks per-model timing, loads the title
     * images, sound players, settings and texts, and enters S_TITLE. The models and sprites are
     * loaded later, by ReadData through MakeIndex.
     */
    public DartsCanvas(DartsApp app) {
        super(false);
        this.app = app;
        sysout("public DartsCanvas()");

        DP_W = getWidth();
        sysout("DP_W: " + DP_W);
        DP_H = getHeight();
        sysout("DP_H: " + DP_H);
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

        FONTSIZEH = font.getHeight();
        sysout("FONTSIZEH: " + FONTSIZEH);
        FONTSIZEW = font.stringWidth(" ");

        // SetATB derives positions from DP_W and DP_H, so it runs after they are read.
        SetATB();

        // The transforms and vectors are created once here and reused by DrawModel2; the figure
        // and motion arrays stay empty until ReadData.
        if (se3dFlg) {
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

        // Cleared so that loadResourceText falls back to the device locale unless readSettings
        // finds a saved language.
        stNumLanguage = null;

        try {
            // 最初の画面に必要なリソースのみ読み込み
            title = Image.createImage("/title.png");
            seLogo = Image.createImage("/se_logo.png");

            // ReadSound must create bgmSound before playBGM below can start it.
            ReadSound();
            // readSettings runs before loadResourceText so that a saved language takes priority
            // over the device locale; with no SET record it leaves stNumLanguage null.
            readSettings();

            loadResourceText();
            playBGM(0);

            // Placeholder commands give setSoftLabel1 and setSoftLabel2 something to remove on
            // their first call; removing a command that was never added does nothing.
            leftCommand = new Command(" ", Command.SCREEN, 1);
            rightCommand = new Command(" ", Command.SCREEN, 1);
            this.setCommandListener(this);

            // loadResourceText has set stNumLanguage by now, so this writes a complete SET record,
            // sound flag and language, even on a first start.
            saveSettings();
            setState(S_TITLE);
        } catch (Exception e) {
            sysout("error: " + e.getMessage());
            e.printStackTrace();
        }
    }

	/**
	 * One step of the game: plays the requested sound, turns a held FIRE on the aiming screens
	 * into a throw, updates the wobbling aim, then runs the step for the current screen. Most
	 * steps end in setState, and the new screen's step runs on the next call.
	 */
	public void process(){
		// checkSound consumes the requests set during the previous call before they are cleared
		// below; SndNowHIT stays set until playerUpdate or checkSound clears it.
		checkSound();
		SndNowNET = false;
		SndNowSHOT = false;
		SndNowCLICK = false;
		SndNowBGM = false;
//Cursor**************************************************************************
	  if (screen == S_SBD || screen == S_PLAY_M){//waiting for dartsthrow
		if(isShootPressed()){
    		Wait3d = 0;
    		// delframe rises with each paint of the aiming screen, so until two paints have shown
    		// the aim marker the press stays pending in shootPressed and is taken on a later call.
    		if (delframe <= 1){
    			return;
    		}
       	 	// OneThrow latches one dart per press. It is set again when the next dart is readied
       	 	// (processInitDarts, processMiddleCheck) and on the menu and result screens (5, 150, 157).
       	 	if(OneThrow == true) {
            	// The dart lands at the aim point as it wobbles at this moment, not at the cursor
            	// itself.
            	LocX[N_THROW] = LocXtemp;
            	LocY[N_THROW] = LocYtemp;
            	OneThrow = false;
            	if (NowSHOT == false){
            		SndNowSHOT = true;
            		NowSHOT = true;
            	}
            	// ScoreOperation scores the dart and sets S_THROWDARTS itself; in the bull's-eye
            	// round the next step replaces that with S_REPLAY1.
            	ScoreOperation(LocX[N_THROW],LocY[N_THROW]);//チェックする.
            	if(middleMode == false){
            		setState(S_THROWDARTS);}
            	else{
            		setState(S_REPLAY1);}
        	}
    	}
   }
//Updateを送る************************************************************************
	if((screen == S_SBD || screen == S_PLAY_M || screen == S_MIDDLECHECK || screen == S_SCORE_CHK || screen == S_REPLAYINIT) && Wait3dCur++ > WAIT_3DCUR_MAX){
		SetCursorRotation();
		Wait3dCur = 0;
	}
//スクリーンタイプごとの処理を行う*****************************************************
    switch(screen) {
    case S_TITLE: //title:
    	processTitle();
      break;
    case S_LOADING: //SP
      processLoading();
      break;
    // Entering the main menu clears the per-throw sound marks, the practice flags and ranking
    // mode, requests the music once, and falls through to rotate the background like the other
    // menus.
    case S_SELGAME://TITLE
    	OneThrow = true;
    	NowNET = false;
    	NowHIT = false;
    	NowSHOT = false;
    	PRACT2 = false;
    	PRACT3 = false;
    	if (NowBGM == false){
    		SndNowBGM = true;
    		NowBGM = true;
    	}
    	rankingMode = false;
    	SleepingNow = SleepingPoly;
    	if(screen == S_SELGAME){
    		GAME_MODE = 0;}
    case S_C_DIFF:
    case S_FIRST:
    case S_VS_NUM:
    case S_VS_FIRST:
    case S_R_DIFF:
    case S_EXIT3:
    case S_HELP1:
    case S_INFO:
    case S_SEL_P:
    case S_LANG:
      RotationBarOn = true;
      RotationBar();
      break;
    case S_R_MENU:
    	// RankingNum goes back to 3 on the first visit of a new day.
    	int today = getToday();
    	if(LastDay != today){
    		RankingNum = 3;
    		LastDay = today;
    	}
    	RotationBarOn = true;
        RotationBar();
    	break;
    case S_R_INIT:
    	processSRInit();
    	break;
    case S_COIN://CoinBunBidPlay
    case S_PLAY_C://PlayOnCoinC
    	processPlayC();
    	break;
    // Bull's-eye aiming only pins the pressure at 50; the throw itself is taken by the block at
    // the top of process.
    case S_PLAY_M://SR QUICKTHROW**
    	pre[N_PLAYER] = 50;
    	SleepingNow = Sleeping;
    	break;
    case S_PLAY_M_COM:
    	processPlayMCom();
        break;
    case S_INITGAME://InitGame
        processInitGame();
      break;
    case S_INITSET://InitSet
        processInitSet();
      break;
    case S_INITDARTS_3://InitDarts3
        processInitDarts3();
      break;
    case S_INITDARTS://Darts
        processInitDarts();
      break;
    case S_THROWDARTS://ThrowDarts
    case S_REPLAY1:
    case S_REPLAY2:
    	// Wait3d is never negative, so with WAIT_3D_MAX at -1 the animation advances on every
    	// call.
    	if(Wait3d++ > WAIT_3D_MAX){
    		processThrowDarts();
    		Wait3d = 0;
    	}
    	break;
    case S_SBD_COM://SBDC
    	processSBDCom();
    	break;
    case S_REPLAYINIT://Replay
    	processReplayInit();
    	break;
    case S_RETRY_CHK://Winner
    case S_DRAW://Complete Game
    	OneThrow = true;
    	NowNET = false;
    	NowHIT = false;
    	NowSHOT = false;
    	RotationBarOn = true;
        RotationBar();
    	break;
    case S_MIDDLECHECK:
    	processMiddleCheck();
    	break;
    case S_SCORE_CHK:
    	processScoreCheck();
    	break;
    // Only practice and COM games save here; SaveData then switches to nextScreen, S_RETRY_CHK.
    case S_SAVE://SAVE
    	if(saveprocess == false){
    		saveprocess = true;
    	switch(GAME_MODE){
      	case GAME_PRACTICE:
      	case GAME_COMGAME:
      		nextScreen = S_RETRY_CHK;
      		setSoftLabel1("");
    		setSoftLabel2("");
      		SaveData();
      		playBGM(0);
      		break;
    	}
    	}
      break;
    }
  }

////////////////////////////PLAY WINDOW///////////////////////////////////////

  private void processPlayC(){//Coin&Bunbid
	 // Spins the coin on S_COIN and, once a key press has moved to S_PLAY_C, lets it stop on a
	 // face and decides who throws first; the Y rotation is in 4096ths of a turn. The first call
	 // after processSRInit zeroed N_FRAME[0] resets the pose, scales it to 94 * 64 = 6016, centres
	 // it, starts on face 0 or 2048 and sets T_FRAME to 3 to 22 calls of minimum spin.
	 if (N_FRAME[0] == 0){//FrameInit
	      	for(int i=0; i<8; i++){
	      		UNIT[U_Darts[0]][i] = 0;
	      	}
	      	UNIT[U_Darts[0]][3] = 94*64;
	      	UNIT[U_Darts[0]][6] = DP_W/2;
	      	UNIT[U_Darts[0]][7] = DP_H/2;
  //CoinRandom******
	      	T_CHAR1 = 0;
	      	T_FRAME = (short)(random(20) + 3);
	      	UNIT[U_Darts[0]][1] = random(2)*2048;
	      	N_FRAME[0] = 1;
	  }
//CoinRandom******
	while(UNIT[U_Darts[0]][1] >= 4096){
		UNIT[U_Darts[0]][1] = UNIT[U_Darts[0]][1] - 4096;}
	// 768 per call is 3/16 of a turn; from 0 or 2048 the coin shows the other face after 8 calls,
	// since 8 * 768 = 6144, which is 2048 modulo 4096.
	if(screen == S_COIN){
		UNIT[U_Darts[0]][1] = UNIT[U_Darts[0]][1] + 6*128;}
    else{
	T_FRAME = (short)(T_FRAME - 1);
	// Stops only when the countdown has run out and the coin shows a face exactly, so the result
	// is 0 or 2048 and nothing between. Once stopped the angle no longer moves, so this branch
	// repeats on each later call.
	if((UNIT[U_Darts[0]][1] == 0 && T_FRAME <= 1) || (UNIT[U_Darts[0]][1] == 2048 && T_FRAME <= 1)){
		// Face 0 puts player 1 first; face 2048 puts the computer or player 2 first, and in a COM
		// game level[] follows the same order.
		switch(UNIT[U_Darts[0]][1]){
		case 0://1PSTART**
			msg = TX_1PFIRST;
			if(GAME_MODE == GAME_COMGAME){
				PLAYERLIST[0] = 1;
				PLAYERLIST[1] = 0;
				level[0] = PlayerLevel;
				level[1] = COM_RANK;
			}
			else{
			PLAYERLIST[0] = 1;
			PLAYERLIST[1] = 2;}
			break;
		case 2048://2PSTART**
			if(GAME_MODE == GAME_COMGAME){
				msg = TX_COMFIRST;
				PLAYERLIST[0] = 0;
				PLAYERLIST[1] = 1;
				level[0] = COM_RANK;
				level[1] = PlayerLevel;
			}
			else{
			msg = TX_2PFIRST;
			PLAYERLIST[0] = 2;
			PLAYERLIST[1] = 1;
			}
			break;
		}
		// T_CHAR1 counts the calls the result has been shown; after WAIT_3DCOIN_MAX of them the
		// game starts.
		T_FRAME = 0;
		if(T_CHAR1>WAIT_3DCOIN_MAX){
			setState(S_INITGAME);
		  	lastScreen = S_PLAY_C;
		  	setSoftLabel1(LABEL_BOARD);
		  	setSoftLabel2(LABEL_BACK);
		  	return;
	    }
	    else{
	    	T_CHAR1 = T_CHAR1 + 1;}
	}else{
		UNIT[U_Darts[0]][1] = UNIT[U_Darts[0]][1]+6*128;}
    }
	RotationBarOn = true;
  	RotationBar();
 }

  /**
   * Starts the order decision chosen on S_FIRST or S_VS_FIRST: lastMenu 0 prepares the coin and
   * enters S_COIN, 1 prepares a bull's-eye round and enters S_PLAY_M. Outside ranking mode it
   * always runs; in ranking mode only once processing has been set elsewhere.
   */
  private void processSRInit(){//メインメニューから描画への切り替え
  	RotationBarOn = true;
    RotationBar();
  	if(rankingMode == false){
    	processing = true;
    }
   	if(processing){
      switch(lastMenu){
      case 0:
  	     T_FRAME = (short)(random(2)*2048+1024);
    	 N_FRAME[0] = 0;
    	 T_CHAR1 = 0;
    	 msg = ("");
    	 // Clears a FIRE left over from the menu choice so it cannot be taken as a throw on the
    	 // next aiming screen.
    	 shootPressed = false;
         setState(S_COIN);//COINの初期化
      	 for(int i=0; i<8; i++){
      		UNIT[U_Darts[0]][i] = 0;
      	 }
      	 UNIT[U_Darts[0]][3] = 94*64;
      	 UNIT[U_Darts[0]][6] = DP_W/2;
      	 UNIT[U_Darts[0]][7] = DP_H/2;
         break;
      case 1:
    	MiddleInit();
       	T_FRAME = 0;
  	    N_FRAME[0] = 0;
  	    shootPressed = false;
  	    setState(S_PLAY_M);
        break;
      }
      processing = false;
    }
   }

  /**
   * Loads the game data and moves to the main menu. When processTitle found a version mismatch
   * (T_FRAME 1) it first pages through downloadSP, updating message per page, until spFinish is
   * set or the screen becomes S_ATTEST; otherwise it goes straight to MakeIndex.
   */
  private void processLoading(){//SP通信※(インデックスファイル無しの時)
        try{
      	  if(T_FRAME == 1){
        	  for(;;){
        		  downloadSP(loadPage);
        		  if(screen == S_ATTEST){
        			  return;}
        		  if(spFinish != true){
        		 	 loadPage = loadPage + 1;
        		 	 switch(loadPage){
        		 	 case 0:
        		 		message = ("DATA CHECKING...");
        			    break;
        		 	 case 1:
        		 		message = ("LOADING.    1/5");
        			    break;
        		 	 case 2:
        		 		message = ("LOADING..   2/5");
        			    break;
        		 	 case 3:
        		 		message = ("LOADING...  3/5");
        			    break;
        		 	 case 4:
        		 		message = ("LOADING.... 4/5");
        			 	break;
        		 	 case 5:
        		 		message = ("LOADING.....5/5");
        			    break;
        		 	 case 6:
         		 		message = ("DATA LOADING...");
         			    break;
        		 	 case 7:
         		 		message = ("DATA LOADING...");
         			    break;
        		 	 }
        		  }
        		  else{
        	      MakeIndex();
        		  setState(S_SELGAME);
        		  setSoftLabel1(LABEL_INFO);
        		  setSoftLabel2(LABEL_QUIT);
        		  return;
        		  }
        	  }
      	  }
      	  // MakeIndex loads everything and paints its progress through processPaint, so the menu
      	  // is entered only after it returns.
      	  MakeIndex();
      	  T_FRAME = 0;
      	  T_CHAR1 = 0;
    	  setState(S_SELGAME);
		  setSoftLabel1(LABEL_INFO);
		  setSoftLabel2(LABEL_QUIT);
      	  message = "";
      	}catch(Exception e){
      	}
  }

  /**
   * Title step: its first call compares the first byte of the data resource with the version '8',
   * and a mismatch sets T_FRAME to 1 for processLoading; then T_CHAR1 cycles through 1 to 18 to
   * blink the prompt.
   */
  private void processTitle(){// 起動時の処理
	  if(T_CHAR1 == 0){
        try{ //system*******
          MAINFILE = "I95cl";
          DataInputStream diSfromFile = getDISfromFile(MAINFILE, 0);
          if(diSfromFile.readByte() != '8'){
      	      T_FRAME = 1;
          }else{
              if(diSfromFile.readByte() == Filenum){
              }
          }
          diSfromFile.close();
        }catch(Exception e){}
	  }
	  // The paint draws message only while T_CHAR1 < 10, so the prompt shows for about half of
	  // each 18-call cycle, and for one call message is blank.
	  T_CHAR1++;
	  if(T_CHAR1 > 18){
		  T_CHAR1 = 1;
          message = " ";
      }else{
    	  message = TX_ANYKEY;
      }
  }

/////////////////////////////SUBROUTINE/////////////////////////////

  private DataInputStream getDISfromFile(String name, int offset) throws IOException{
	  // Opens a class resource as a DataInputStream positioned offset bytes in.
	  InputStream in = this.getClass().getResourceAsStream(name);
      in.skip(offset);
      return new DataInputStream(in); 
      }

  /**
   * Like getDISfromFile, but returns null for a missing resource instead of failing on it;
   * processSBDCom's catch covers that case.
   */
  private InputStream getISfromFile(String name, int offset) throws IOException{
	  InputStream in = this.getClass().getResourceAsStream(name);
      if (in!= null){
    	  in.skip(offset);
    	 }
      return in; 
      }

  private DataOutputStream getDOSfromFile(String name, int offset) throws IOException{
      return null;
      }

  private OutputStream getOSfromFile(String name, int offset) throws IOException{
	  return null;
      }

  /**
   * Decides what follows a scored dart: the next dart, the next player, the next round or the end
   * of the game, undoing a bust first. Without a finish it keeps the turn order; with one,
   * two-player and practice games end at once, while three- and four-player games let the other
   * players keep throwing.
   */
  private void processScoreCheck(){//SUCCEED過程で各種変数につめこみ
	  // nextPlayer is false for the last thrower in the order, e.g. N_PLAYER 1 when PLAYERCOUNT is
	  // 2.
	  if(N_PLAYER >= PLAYERCOUNT-1){
		  nextPlayer = false;
	  }
	  else{
		  nextPlayer = true;
	  }
	  // A finish needs the remaining at 0, reached on a dart flagged double, with no bust and not
	  // in count-up.
	  if((PSC[N_PLAYER][3] == 0) && doubleFlag == true && overFlag == false &&
			  PRACT3 == false){
		  finishOn = true;
	  }
	  if(finishOn == false){//フィニッシュがオフ
		if(overFlag == true){//オーバーなら得点を戻す
	  		// A bust restores the score from the start of the turn and splits it into digits, e.g.
	  		// 32 into 0, 3, 2; N_THROW 3 skips the remaining darts.
	  		PSC[N_PLAYER][3] = Tempscore;
	  		PSC[N_PLAYER][4] = PSC[N_PLAYER][3] / 100;
	  		PSC[N_PLAYER][5] = (PSC[N_PLAYER][3]-PSC[N_PLAYER][4]*100)/10;
	  		PSC[N_PLAYER][6] = (PSC[N_PLAYER][3]-PSC[N_PLAYER][4]*100)-PSC[N_PLAYER][5]*10;
	  		N_THROW = 3;
		}
		if(N_THROW < 2){//非オーバー、まだ３投していないのでまた投げさせる
			N_THROW = N_THROW + 1;
			setState(S_INITDARTS);
		}
		else{//３投はしているが、フィニッシュがオフ
			if(nextPlayer == true){//全員までスロー完了していない
	  			N_PLAYER++;
	  			setState(S_INITDARTS_3);
			}else{
				N_SET++;
	  			N_PLAYER = 0;
	  			// 15 rounds end a 501 game and 5 a count-up; three-dart practice starts at round
	  			// 14, so it ends after one.
	  			if((N_SET <15 && PRACT3 != true) || (N_SET < 5 && PRACT3 == true)){//セット終了、開始へ**
	  				setState(S_INITSET);
	  			}
	  			else{//全セット終了、リザルトへ
	  				lastScreen = S_SCORE_CHK;
	  				nextScreen = S_DRAW;
					setSoftLabel1("");
					setSoftLabel2("");
					// SaveData records the statistics and then switches to nextScreen, S_DRAW.
					SaveData();
					playBGM(3);
	  			}
	  		}
      }
	}
      else{//フィニッシュがオン
    	  // With two players or in practice the first finish ends the game, and the next state
    	  // depends on the mode.
    	  if(PLAYERCOUNT == 2 || GAME_MODE == GAME_PRACTICE){
    		  switch(GAME_MODE){
    		  case GAME_PRACTICE:
    			 setState(S_SAVE);
    			 break;
    		  case GAME_COMGAME:
    			  if(rankingMode == true && PLAYERLIST[N_PLAYER] == 1){
    				  // A ranking-mode finish by player 1 goes to S_UPLOAD instead of S_SAVE.
    				  setState(S_UPLOAD);
        			  break;
        			  }
    			  else{
    				  setState(S_SAVE);
    			  }
    			  break;
    		  case GAME_VSGAME:
    		      setState(S_RETRY_CHK);
    		      setSoftLabel1("");
    		      setSoftLabel2("");
    		      // Starts the countdown that the S_RETRY_CHK paint lowers by one per paint down
    		      // to 0.
    		      N_FRAME[0] = 10;
    		      playBGM(0);
    			  break;
    		  }
    		  T_CHAR1 = 0;
    		  T_CHAR2 = 0;
    	  }else{
    		  // With three or four players a player who has checked out hands over to the next,
    		  // and the results appear after the last in the order.
    		  if(PSC[N_PLAYER][3] == 0){//３投フィニッシュした
    			  if(nextPlayer == true){//次のプレイヤーがいるなら
    				  N_PLAYER++;//全てを初期化はしない
    				  setState(S_INITDARTS_3);
    			  }
    			  else{//次のプレイアがいない、リザルトへ
    				  setState(S_RETRY_CHK);
    				  setSoftLabel1("");
    				  setSoftLabel2("");
    				  playBGM(0);
    			  }
    		  }else{
    			  if(overFlag == true){//３投オーバー
    				  PSC[N_PLAYER][3] = Tempscore;
    				  PSC[N_PLAYER][4] = PSC[N_PLAYER][3] / 100;
    				  PSC[N_PLAYER][5] = (PSC[N_PLAYER][3]-PSC[N_PLAYER][4]*100)/10;
    				  PSC[N_PLAYER][6] = (PSC[N_PLAYER][3]-PSC[N_PLAYER][4]*100)-PSC[N_PLAYER][5]*10;
    				  N_THROW = 3;
    			  }
    			  if(N_THROW < 2){//フィニッシュでも投げていない分は補充
    		  			N_THROW = N_THROW + 1;
    		  			setState(S_INITDARTS);
    		  			}
    			  else{//ただしオーバー1投は補充なし
    				  if(nextPlayer == true){//次のプレイヤーがいるなら
        				  N_PLAYER++;//全てを初期化はしない
        				  setState(S_INITDARTS_3);
        			  }
        			  else{//次のプレイアがいない、リザルトへ
        				  setState(S_RETRY_CHK);
        				  setSoftLabel1("");
        				  setSoftLabel2("");
        			  }
    		  	  }
    		  }
    	  }
      }  
    }       

	/**
	 * One step of the throw or replay animation: it moves the board along its ATB path and shifts
	 * it so the hit point comes to the centre, places the earlier darts on it, advances the frame,
	 * requests the hit or net sound and the net bounce, and after call 17 decides which result to
	 * show and which state follows. N_FRAME[5] counts calls since the throw began and drives every
	 * timing test.
	 */
	private void processThrowDarts()
	{	///////////////////////////////////DART SLEEPING PROVISION////////
	SleepingNow = SleepingPoly;
	///////////////////////////////////////////////////////
		if(ThrowDarts)
			ThrowDartsInit();
		// AdjInit runs on every step because replays change N_PLAYDARTS; the replay caption chosen
		// below is drawn only on the replay screens.
		AdjInit();
		////////////////////////////TURN MENU MESSAGE/////////////////
		if(screen != S_THROWDARTS)
			if(!middleMode)
				if(PLAYERLIST[N_PLAYER] == 0)
					message = TX_REPLAYCOM;
				else
					message = TX_REPLAY;
			else
				if(GAME_MODE == GAME_COMGAME && N_THROW == 1)
					message = TX_MIDDLE_THROW_COM;
				else
					message = TX_MIDDLE_THROW;
		////////////////////////////投盘////////////////////////
		U_Set2(0,(short)3,N_FRAME[0]);
		// The board moves opposite to the hit's offset from the grid centre, scaled by board scale
		// over AdjX: with scale 12294 and AdjX 47 the factor is 261, so LocX 70 moves it 20 * 261
		// / 100 = 52 pixels left. When the scale is below AdjX the quotient is 0 and the
		// remainder, the scale itself, is used instead.
		if(UNIT[3][3]/AdjX == 0)
			UNIT[3][6] += (LocX[N_THROW]-50) *(UNIT[3][3]%AdjX)/100 * (-1);
		else
			UNIT[3][6] += (LocX[N_THROW]-50) *(UNIT[3][3]/AdjX)/100 * (-1);
		
		if(UNIT[3][3]/AdjY == 0)
			UNIT[3][7] += (LocY[N_THROW]-50) *(UNIT[3][3]%AdjY)/100 * (-1);
		else
			UNIT[3][7] += (LocY[N_THROW]-50) *(UNIT[3][3]/AdjY)/100 * (-1);
		

		// Only darts already thrown this turn, index up to N_THROW, are placed; later ones stay
		// hidden from processInitDarts3.
		for(int i=0;i<3;i++)
		{	//移动
		if(i <= N_THROW)
		{
		// Each of these darts first gets the flying pose between ATB rows 6 + N_PLAYDARTS and 9 +
		// N_PLAYDARTS; only the dart in flight keeps it.
		U_Set2(6,U_Darts[i],N_FRAME[0]);
		if(N_THROW != i)
		{
		// An earlier dart takes the board's scale and sits at the board centre less its own
		// offset, so it stays where it hit while the board moves; in style 1 it also grows by 1100
		// per frame after frame 5.
		UNIT[U_Darts[i]][3] = UNIT[3][3];
		if(N_PLAYDARTS==1 && N_FRAME[0]>5)
		{UNIT[U_Darts[i]][3]+=N_FRAME[0]*1100;}
		if(UNIT[3][3]/AdjX == 0)
		UNIT[U_Darts[i]][6] = UNIT[3][6] -(LocX[i]-50) *(UNIT[3][3]%AdjX)/100 * (-1);
		else
		UNIT[U_Darts[i]][6] = UNIT[3][6] -(LocX[i]-50) *(UNIT[3][3]/AdjX)/100 * (-1);
		if(UNIT[3][3]/AdjY == 0)
		UNIT[U_Darts[i]][7] = UNIT[3][7] -(LocY[i]-50) *(UNIT[3][3]%AdjY)/100 * (-1);
		else
		UNIT[U_Darts[i]][7] = UNIT[3][7] -(LocY[i]-50) *(UNIT[3][3]/AdjY)/100 * (-1);
		}
		}
		}
		////////////////////////////////
		if(screen!=S_REPLAY2)
			N_FRAME[0]++;
		
		// Together with the increment just above, the frame advances 2 per call, 1 on the slower
		// S_REPLAY2, and stops at 13, the end of the ATB path.
		N_FRAME[0]++;
		if(N_FRAME[0] >= 13)
			N_FRAME[0] = 13;
		
		////////////////////////////////SOUND PROVISION(投盘终了)////////////////////////////////
		if(screen != S_REPLAY2)
		{
			// The hit or net sound is requested once the dart arrives: after call 7, or call 12 on
			// the slower S_REPLAY2; the Now flags keep it to one request per throw.
			if(N_FRAME[5] > 7)
			{
				// The replay screens clear the dart's net flag, so replays request the hit sound.
				if(screen != S_THROWDARTS)
					scoreNet[N_THROW] = false;
				if(scoreNet[N_THROW])
				{
					if(!NowNET)
					{
						SndNowNET = true;
						NowNET = true;
					}
				}
				else
				{
					if(!NowHIT)
					{
						SndNowHIT = true;
						NowHIT = true;
					}
				}
			}
		}
		else
		{
			if(N_FRAME[5] > 12)
			{
				if(screen != S_THROWDARTS)
					scoreNet[N_THROW] = false;
				if(scoreNet[N_THROW])
				{
					if(!NowNET)
					{
						SndNowNET = true;
						NowNET = true;
					}
				}
				else
				{
					if(!NowHIT)
					{
						SndNowHIT = true;
						NowHIT = true;
					}
				}
			}
		}
		if(screen == S_THROWDARTS)
		{
			if(N_FRAME[5] > 6)
			{
				if(screen == S_THROWDARTS)
					if(scoreNet[N_THROW])
					{
						// A netted dart is rotated by twice the accumulated T_INT, which each call
						// raises by 100 to 399, and shifted by T_CHAR1 and T_CHAR2, which grow by
						// 20 per call: down and left in even rounds, down and right in odd ones;
						// style 2 adds no Z spin.
						T_INT += 100 + random(300);
						if((N_SET & 1) == 0)
						{
							T_CHAR1 -= 20;
							T_CHAR2 += 20;
						}
						else
						{
							T_CHAR1 += 20;
							T_CHAR2 += 20;
						}
						UNIT[U_Darts[N_THROW]][0] += T_INT*2;
						UNIT[U_Darts[N_THROW]][1] += T_INT*2;
						if(N_PLAYDARTS != 2)
							UNIT[U_Darts[N_THROW]][2] += T_INT*2;
						UNIT[U_Darts[N_THROW]][6] += T_CHAR1;
						UNIT[U_Darts[N_THROW]][7] += T_CHAR2;
					}
				
				// After call 9 the single-dart score digits grow one step per call, up to step 4.
				if(N_FRAME[5] > 9)
					if(!middleMode)
					{
						N_FRAME[1]++;
						if(N_FRAME[1] > 4)
							N_FRAME[1] = 4;
					}
			}
			
		}
		////////////////////////////////弹屏画面(投盘终了)////////////////////
		if(N_FRAME[5] > 17)
			switch(screen)
			{
				case S_THROWDARTS:	///////////////////////////////////投盘完了后得分的画面
					// A finish shows FINISH (N_FRAME[3] 1) until call 23, then counts it in PSC
					// column 7, sets finishOn and goes to the replays.
					if(PSC[N_PLAYER][3] == 0 && doubleFlag && !overFlag && !PRACT3)
					{
						if(N_FRAME[5] > 23)
						{
							PSC[N_PLAYER][7]++;
							setState(S_REPLAYINIT);
							finishOn = true;
							break;
						}
						else
						{
							N_FRAME[3] = 1;
							break;
						}
					}
					// A bust shows its image (N_FRAME[3] 2) until call 23, then goes to
					// processScoreCheck, which restores the score.
					if(overFlag)
					{
						if(N_FRAME[5] > 23)
						{
							setState(S_SCORE_CHK);
							lastScreen = S_TOBURST;
							break;
						}
						else
						{
							N_FRAME[3] = 2;
							break;
						}
					}
					////////////////////////////////////投盘完了		
					if(N_THROW >= 2)
					{
						// After the third dart the turn total is shown (N_FRAME[3] 3); N_FRAME[5]
						// is raised a second time below, so the wait from 17 to 45 takes about 14
						// calls.
						if(N_FRAME[5] > 45)
						{
							lastScreen = S_TOSCORE;
							setState(S_SCORE_CHK);
							return;
						}
						else
						{
							
							// Once per turn the points ScoreOperation gathered become a pressure
							// step: 2 or more gives 12, 1 gives 6, 0 stays 0, -1 gives -6, -2 or
							// less gives -12; processInitDarts3 adds it to pre.
							if(preFlag)
							{
								
								if(pretemp >= 2)
								{
									pretemp = 12;
									PlayPreSND = 0;
								}
								else if(pretemp <= -2)
								{
									pretemp = -12;
									PlayPreSND = 3;
								}
								else
								{
									switch(pretemp)
									{
										case -1:
											pretemp = -6;
											PlayPreSND = 2;
											break;
										case 0:
											pretemp = 0;
											PlayPreSND = 1;
											break;
										case 1:
											pretemp = 6;
											PlayPreSND = 1;
											break;
									}
								}
								preFlag = false;
							}
							N_FRAME[3] = 3;
							N_FRAME[5]++;
							if(N_FRAME[4] < 6)
								N_FRAME[4]++;
						}
					}
					else
					{
						// After the first or second dart, call 22 hands over to processScoreCheck
						// with N_FRAME[3] 4.
						if(N_FRAME[5] > 22)
						{	//BUST 画面到正常画面
							N_FRAME[3] = 4;
							setState(S_SCORE_CHK);
						}
					}
					break;
				// S_REPLAY2 falls into the S_REPLAY1 handling.
				case S_REPLAY2:	/////////////////////////////////////////////continue REPLAY
					
				case S_REPLAY1:	////////////////////////////////////start REPLAY
					// In the bull's-eye round the replay ends in S_MIDDLECHECK, with MiddleThrow
					// set so the distances get computed.
					if(middleMode)
					{
						MiddleThrow = true;
						setState(S_MIDDLECHECK); 
						break;
					}
					// The first replay chains to the second through S_REPLAYINIT; the second ends
					// the sequence in processScoreCheck.
					if(screen == S_REPLAY1)
					{
						lastScreen = S_REPLAY1;
						setState(S_REPLAYINIT);
					}
					else
					{
						lastScreen = S_REPLAY2;
						setState(S_SCORE_CHK);
					}
					break;	
			}
		N_FRAME[5]++;
	}
	 /**
	  * Runs the bull's-eye round that fixes the order: after the first throw it hands the second
	  * throw to the other side, and after the second it compares distances from the centre, shows
	  * the winner for 25 calls and starts the game, or repeats the round on a tie.
	  */
	 private void processMiddleCheck()
     {
          delframe = 0;
          OneThrow = true;
          NowNET = false;
          NowHIT = false;
          NowSHOT = false;
          // After the first throw the other side aims, which in a COM game is the computer.
          if(N_THROW == 0)
          {	//如果正在第一次投盘
          N_THROW++;
          for(int i=0;i<6;i++)
          N_FRAME[i] = 0;
          if(GAME_MODE == GAME_COMGAME)
          setState(S_PLAY_M_COM);
          else
          setState(S_PLAY_M);
          
          for(int i=0;i<4;i++)
          {
          cursor[i][1] = 50;
          cursor[i][0] = 50;
          }
          }
          else
          {
          N_FRAME[0]++;
          if(MiddleThrow)
          {
          // Each throw becomes its distance from the centre (50, 50), clamped to the grid first
          // and measured as |dx| + |dy|; e.g. (60, 45) gives 15 and (52, 40) gives 12, so the
          // second thrower starts.
          for(int i=0;i<2;i++)
          {
          if(LocX[i] < 0)
          LocX[i] = 0;
          if(LocX[i] > 100)
          LocX[i] = 100;
          if(LocY[i] < 0)
          LocY[i] = 0;
          if(LocY[i] > 100)
          LocY[i] = 100;
          
          LocX[i] -= 50;
          LocY[i] -= 50;
          if(LocX[i] < 0)
          LocX[i] = LocX[i]*(-1);
          if(LocY[i] < 0)
          LocY[i] = LocY[i]*(-1);
          }
          T_CHAR1 = LocX[0] + LocY[0];
          T_CHAR2 = LocX[1] + LocY[1];
          MiddleThrow = false;
          }
          if(T_CHAR1 == T_CHAR2)
          {
          msg = TX_DRAW;
          }
          else
          {
          if(T_CHAR1 < T_CHAR2)
          {
          msg = TX_1PFIRST;
          if(GAME_MODE == GAME_COMGAME)
          {
          PLAYERLIST[0] = 1;
          PLAYERLIST[1] = 0;
          level[0] = PlayerLevel;
          level[1] = COM_RANK;
          }
          else
          {
          PLAYERLIST[0] = 1;
          PLAYERLIST[1] = 2;
          }
          }
          else
          {
          if(GAME_MODE == GAME_COMGAME)
          {
          msg = TX_COMFIRST;
          PLAYERLIST[0] = 0;
          PLAYERLIST[1] = 1;
          level[0] = COM_RANK;
          level[1] = PlayerLevel;
          }
          else
          {
          msg = TX_2PFIRST;
          PLAYERLIST[0] = 2;
          PLAYERLIST[1] = 1;
          }
          }
          }
          
          if(N_FRAME[0] > 24)
          {
          // After a tie msg holds the TX_DRAW reference itself, so comparing references detects
          // it.
          if(msg == TX_DRAW)
          {	//如果抽签同分
          MiddleInit();//抽签准备
          setState(S_PLAY_M);//抽签画面
          }
          else
          {	//如果抽签后有胜者
          // The winner's game starts at round 0, dart 0, with the first entry of PLAYERLIST
          // throwing.
          setState(S_INITGAME);
          setSoftLabel1(LABEL_BOARD);
          setSoftLabel2(LABEL_BACK);
          msg = "";
          N_PLAYER = 0;
          N_SET = 0;
          N_THROW = 0;
          }
          
          for(int i=0;i<4;i++)
          {
          cursor[i][1] = 50;
          cursor[i][0] = 50;
          }
          lastScreen = S_MIDDLECHECK;
          }
          }
          
          }
	/**
	 * Sets up the two replays that follow a 501 finish. The first call picks the two camera styles
	 * not used live, in random order, and starts S_REPLAY1; coming back from S_REPLAY1 it starts
	 * S_REPLAY2 with the other. A live style 1, for instance, gives replays 2 then 0 or 0 then 2.
	 */
	private void processReplayInit()
	{NowNET = false;
		NowHIT = false;
		NowSHOT = false;
		// The frame counters restart so each replay runs the whole animation.
		for(int i=0;i<6;i++)
			N_FRAME[i] = 0;
		////////////////////////////////进入REPLAY
		if(lastScreen == S_REPLAY1)
		{	//接招another play投盘
			setState(S_REPLAY2);
			N_PLAYDARTS = REPLAY_NUM2;
		}
		else
		{
			switch(N_PLAYDARTS)
			{
				case 0:
					if(random(2) == 0)
					{
						REPLAY_NUM = 2;
						REPLAY_NUM2 = 1;
					}
					else
					{
						REPLAY_NUM = 1;
						REPLAY_NUM2 = 2;
					}
					break;
				case 1:
					if(random(2) == 0)
					{
						REPLAY_NUM = 2;
						REPLAY_NUM2 = 0;
					}
					else
					{
						REPLAY_NUM = 0;
						REPLAY_NUM2 = 2;
					}
					break;
				case 2:
					if(random(2) == 0)
					{
						REPLAY_NUM = 0;
						REPLAY_NUM2 = 1;
					}
					else
					{
						REPLAY_NUM = 1;
						REPLAY_NUM2 = 0;
					}
					break;
			}
			N_PLAYDARTS = REPLAY_NUM;
			
			setState(S_REPLAY1);
		}
		
		
	}
	
	/**
	 * Computer turn: picks an aim point, scatters it by rank, scores it and starts the throw
	 * animation.
	 */
	private void processSBDCom()
	{
		
		OSC = true;
		// At a remaining of 120 or more the computer aims at a fixed grid point; below that it
		// reads a per-score aim from the resource.
		if(PSC[N_PLAYER][3] >= 120)
		{
			LocX[N_THROW] = 49;
			LocY[N_THROW] = 30;
		}
		else
		{
			
			try
			{
				// Two signed bytes per remaining score from OtherIndex[15] on: a remaining of 40
				// reads the bytes at OtherIndex[15] + 78 and + 79.
				InputStream i95 = getISfromFile("I95cl",(PSC[N_PLAYER][3]-1)*2+OtherIndex[15]);
				byte[] buff = new byte[1];
				i95.read(buff);
				LocX[N_THROW] = buff[0];
				i95.read(buff);
				LocY[N_THROW] = buff[0];
				i95.close();
			}
			catch(Exception e) {}
		}
		// The scatter is under BadSeed / 100 grid units in a random direction: COM_RANK 1 gives
		// BadSeed 1000 and up to 9 units, rank 4 gives 400 and up to 3.
		int BadSeed = (6-COM_RANK) * 2 * 100;
		int BadSeed2 = (6-COM_RANK) *2 * 100;
		LocX[N_THROW] += cos(random(4096))*random(BadSeed)/4096/100;
		LocY[N_THROW] += sin(random(4096))*random(BadSeed2)/4096/100;
		// comshift adds a further random offset for COM_RANK 0 to 2.
		comshift();
		if(!NowSHOT)
		{
			SndNowSHOT = true;	//SHOT SOUND
			NowSHOT  = true;
		}
		// Scored before the animation starts, as a human throw is.
		ScoreOperation(LocX[N_THROW],LocY[N_THROW]);
		setState(S_THROWDARTS);
	}
	
	/**
	 * Computer's bull's-eye throw: the centre (50, 50) scattered as in processSBDCom, with a
	 * random camera style, shown straight away as S_REPLAY1.
	 */
	private void processPlayMCom()
	{
		if(!NowSHOT)
		{
			SndNowSHOT = true;	//SHOT SOUND
			NowSHOT  = true;
		}
		int BadSeed = (6-COM_RANK) *2* 100;
		int BadSeed2 = (6-COM_RANK) *2* 100;
		LocX[N_THROW] = 50 + cos(random(4096))*random(BadSeed)/4096/100;
		LocY[N_THROW] = 50 + sin(random(4096))*random(BadSeed2)/4096/100;
		comshift();
		N_PLAYDARTS = (short)random(3);
		setState(S_REPLAY1);
	}
	
	/**
	 * Prepares the next dart of the current turn and sends the computer to S_SBD_COM or a human to
	 * the aiming screen S_SBD.
	 */
	private void processInitDarts()
	{
		OSC  = true;
		OneThrow = true;
		NowNET = false;
		NowHIT = false;
		NowSHOT = false;
		System.gc();
		// Clears a FIRE left from the last throw so it does not throw this dart at once; a new
		// press must come through GCKeyState.
		keyReleased(-5);
		// Pressure is clamped to 0 to 99 before the aim wobble uses it.
		for(int i=0;i<4;i++)
		{
			if(pre[i]<0) pre[i]=0;
			if(pre[i]>99) pre[i]=99;
		}
		ThrowDarts = true;
		nextScreen = 0;
		// Only darts by player 1 in COM or practice games count toward the statistics.
		if(GAME_MODE == GAME_COMGAME && PLAYERLIST[N_PLAYER] == 1 ||
			((GAME_MODE == GAME_PRACTICE) & (PLAYERLIST[N_PLAYER] == 1)))
			N_GAMEDARTS++;
		////////////////////////////////N_FRAME
		for(int i=0;i<6;i++)
			N_FRAME[i] = 0;
		////////////////////////////////DARTSTYLE SET
		N_PLAYDARTS = (short)random(3);
		/////////////////////////////////
		doubleFlag = false;
		overFlag = false;
		preFlag = true;
		delframe = 0;
		T_INT = 0;
		T_CHAR1 = 0;
		T_CHAR2 = 0;
		blink = 0;
		///////////////////////////////
		lastScreen = S_INITDARTS;
		SleepingNow = Sleeping;
		if(PLAYERLIST[N_PLAYER] == 0)
		{//如果是机器
			setSoftLabel1("");
			setSoftLabel2("");
			setState(S_SBD_COM);
			
		}
		else
		{
			N_PLAYDARTS = (short)random(3);
			lastScreen = S_SBD;
			setSoftLabel1(LABEL_BOARD);
			setSoftLabel2(LABEL_BACK);
			setState(S_SBD);
		}
	}
	/**
	 * Starts a player's turn: back to dart 0, the remaining score saved for a bust, the pressure
	 * step from the last turn applied (practice keeps 50), and all three darts hidden by scale 1,
	 * which DrawModel2 skips.
	 */
	private void processInitDarts3()
	{
		N_THROW = 0;
		Tempscore = PSC[N_PLAYER][3];
		System.gc();
		if(GAME_MODE == GAME_PRACTICE)
			pre[N_PLAYER] = 50;
		else
			pre[N_PLAYER] += pretemp;
		pretemp = 0;
		for(int i=0;i<3;i++)
		{
			UNIT[U_Darts[i]][3] = 1;
			scoreNet[i] = false;
		}
		lastScreen = S_INITDARTS_3;
		setState(S_INITDARTS);
	}
	/**
	 * Starts a round; only at the start of a game does it reset the player and round, with
	 * three-dart practice starting at round 14 so it lasts one round.
	 */
	private void processInitSet()
	{
		System.gc();
		if(lastScreen == S_INITGAME)
		{
			N_PLAYER = 0;
			if(PRACT2)
				N_SET = 14;
			else
				N_SET = 0;
		}
		nextPlayer = true;
		lastScreen = S_INITSET;
		setState(S_INITDARTS_3);
	}
	
	/**
	 * Resets flags and scores for a new game and enters S_INITSET. Coming from the results screen,
	 * a COM or VS game first returns to its difficulty or player-count menu instead.
	 */
	private void processInitGame()
	{
		N_GAMEDARTS = 0;
		OneThrow = true;
		NowNET = false;
		NowHIT = false;
		NowSHOT = false;
		saveprocess = false;
		rankprocess = false;
		finishOn = false;
		nextPlayer = true;
		middleMode = false;
		saveprocess = false;
		aimFrame = 0;
		message = "";
		BluePrintFlg = false;
		pcwin = false;
		System.gc();
		/////////////////////////////////////////////////////////////////////
		for(int i=0;i<3;i++)
		{
			UNIT[U_Darts[i]][3] = 1;
			scoreNet[i] = false;
		}
		if(lastScreen == S_RETRY_CHK)
		{	//读取
			lastScreen = S_SELGAME;//返回GAME OPTION
			switch(GAME_MODE)
			{
				case GAME_COMGAME:
					setState(S_C_DIFF);//SGE 
					return;
				case GAME_VSGAME:
					setState(S_VS_NUM);//MOF
					return;
			}
		}
		// lastScreen tells how the game began: from the VS player count every level is 3; from the
		// practice menu there is one human player.
		switch(lastScreen)
		{
			case S_VS_NUM:	//如果点了大家乱入
				for(int i=0;i<4;i++)
					level[i] = 3;
				break;
			case S_SEL_P:	//50 Score Practice Menu
				PLAYERLIST[0] = 1;
				level[0] = PlayerLevel;
				PLAYERCOUNT = 1;
				break;
		}
		////////////////////////////////////////////////////////////////
		for(int i=0;i<4;i++)
		{
			// Every slot starts at 501 with digits 5, 0, 1 and no finish.
			PSC[i][7]=0;
			PSC[i][2] = PSC[i][1] = PSC[i][0] = 0;
			PSC[i][4] = 5;
			PSC[i][5] = 0;
			PSC[i][6] = 1;
			PSC[i][3] = 501;
			cursor[i][1] = 50;
			cursor[i][0] = 50;
			pre[i] = 50;
		}
		//Practice Part
		if(PRACT2)
		{
			// Three-dart practice sets a random target from 80 to 119, kept in P2_score for the
			// banner; 97, say, gives digits 0, 9, 7.
			PSC[0][3] = 80+random(40);
			P2_score = PSC[0][3];
			PSC[0][4] = PSC[0][3]/100;
			PSC[0][5] = PSC[0][3]%100/10;
			PSC[0][6] = PSC[0][3]%100%10;
		}
		if(PRACT3)
		{
			// Count-up starts from 0 and adds each dart.
			PSC[0][3] = 0;
			P2_score = PSC[0][3];
			PSC[0][4] = PSC[0][3]/100;
			PSC[0][5] = PSC[0][3]%100/10;
			PSC[0][6] = PSC[0][3]%100%10;
		}
		///////////////////////////////////////////////////////////////////
		lastScreen = S_INITGAME;
		setState(S_INITSET);
	}
	/**
	 * Only switches screen; the new screen's step runs on the next process call and its drawing on
	 * the next paint.
	 */
	private void setState(short s)
	{
		this.screen = s;
	}
	
	//*********************************************************************
	// private int cos(int x)
	//*********************************************************************
	private int cos(int x)
	{
		// Util3D takes angles in 4096ths of a turn and returns values scaled by 4096; without 3D
		// this returns 0, which removes the wobble and the scatter.
		if(se3dFlg)
			return Util3D.cos(x);
		else
			return 0;
	}
	
	//*********************************************************************
	// private int sin(int x)
	//*********************************************************************
	private int sin(int x)
	{
		if(se3dFlg)
			return Util3D.sin(x);
		else
			return 0;
	}
	private boolean isShootPressed()
	{
		return shootPressed;
	}
	
	/**
	 * Adds the game's darts to totalDarts and, when the human won a COM game, updates the win
	 * statistics: DATA[3] wins, DATA[8] darts in wins, DATA[0] fewest darts in a win, DATA[2] best
	 * score with it, and DATA[3 + COM_RANK], that is DATA[4] to DATA[7], wins per rank.
	 */
	public void AddPlayerData()
	{
		totalDarts = totalDarts + N_GAMEDARTS;
		
		if(pcwin)
		{
			DATA[3] = DATA[3] + 1;
			DATA[8] = DATA[8] + N_GAMEDARTS;
			// An empty or out-of-range best is set to 45 before the comparison, so the first win
			// in 45 darts or fewer is recorded.
			if(DATA[0] <= 0 || DATA[0] > 45)
				DATA[0] = 45;
			if(DATA[0] >= N_GAMEDARTS)
			{
				DATA[0] = N_GAMEDARTS;
				if(DATA[2] < N_GAMESCORE)
					DATA[2] = N_GAMESCORE;
			}
			if(GAME_MODE == GAME_COMGAME)
				DATA[3 + COM_RANK]= DATA[3 + COM_RANK] + 1;
		}
		N_GAMEDARTS = 0;
	}

    /**
     * Draws the current screen into the GameCanvas buffer and flushes it. Some paints also step
     * counters: delframe, blink, aimFrame and the N_FRAME[0] countdown on the results.
     */
    public void processPaint() {
        Graphics graphics = this.getGraphics();
        graphics.setFont(font);
        // The rotating background is drawn once per request and the flag is cleared here, so it
        // appears only on paints after process asked for it.
        if (RotationBarOn) {
            DrawModel2(graphics, 1, (short) 3);
            RotationBarOn = false;
        }
        try {
            if (!se3dFlg) {
                graphics.setColor(0);
                graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
            }
            switch (screen) {
                case S_TITLE:
                    graphics.setColor(0);
                    graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
                    graphics.setColor(0xffffff);

                    graphics.drawImage(title, DP_W / 2 - title.getWidth() / 2, DP_H / 2 - title.getHeight() / 2 - 2 * (DP_H / 20), Graphics.TOP | Graphics.LEFT);
                    graphics.drawImage(seLogo, DP_W / 2 - seLogo.getWidth() / 2, DP_H - seLogo.getHeight(), Graphics.TOP | Graphics.LEFT);
                    if (T_CHAR1 < 10) {
                        // A prompt too wide for the screen is drawn on two lines.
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

                case S_LOADING:

                    graphics.setColor(0, 0, 0);
                    graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
                    try {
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
                            if (seAmyFlg) {
                                drawMES(graphics, TX_LOADING, 0, 6, 1, 0, -40);
                                // Shows ReadData's progress as loadCount/5.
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
                    // S_LOADING flushes and returns here, before the shared flush at the end.
                    this.flushGraphics();
                    return;

                case S_ATTEST:
                    graphics.setColor(0, 0, 0);
                    graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
                    break;

                case S_NETERR:          // 接続エラー
                    graphics.setColor(0);
                    graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
                    drawWin(graphics, 14, 4, 5);
                    drawMES(graphics, TX_CONERROR1, 0, 4, 1, 0, 0);
                    drawMES(graphics, TX_CONERROR2, 0, 5, 1, 0, 0);
                    drawWinMes(graphics, TX_RETRY, 7, 1, 0, 0, 0);
                    break;

                case S_SELGAME: //メインメニュー

                    drawM_MES(graphics, TX_PRACTICE, 4, 0);
                    drawM_MES(graphics, TX_VSCOM, 4, 1);
                    drawM_MES(graphics, TX_VSPLAYER, 4, 2);
                    // The item names the action, so Sound OFF is shown while sound is on.
                    if (SoundON) {
                        drawM_MES(graphics, TX_SOUNDOFF, 4, 3);
                    } else {
                        drawM_MES(graphics, TX_SOUNDON, 4, 3);
                    }
                    drawM_MES(graphics, TX_LANGUAGE, 4, 4);
                    // On a first start in an unsupported language the language list is drawn over
                    // the main menu.
                    if (NoLangFlg) {
                        drawWin(graphics, 20, 1, 6);
                        drawM_MES(graphics, TX_ENGLISH, 4, 0);
                        drawM_MES(graphics, TX_FRENCH, 4, 1);
                        drawM_MES(graphics, TX_GERMAN, 4, 2);
                        drawM_MES(graphics, TX_ITALIAN, 4, 3);
                        drawM_MES(graphics, TX_SPANISH, 4, 4);
                    }
                    break;

                case S_C_DIFF: // レベル選択

                case S_R_DIFF:
                    drawM_MES(graphics, TX_BEGINNER, 4, 0);
                    drawM_MES(graphics, TX_EXPERT, 4, 1);
                    drawM_MES(graphics, TX_MASTER, 4, 2);
                    drawM_MES(graphics, TX_PRO, 4, 3);
                    break;

                case S_FIRST:
                case S_VS_FIRST:
                    drawM_MES(graphics, TX_COINTOSS, 5, 0);
                    drawM_MES(graphics, TX_MIDDLE, 5, 1);
                    break;

                case S_COIN:
                    DrawModel2(graphics, 1, (short) 3);
                    DrawModel2(graphics, 3, U_Darts[0]);
                    if ((font.stringWidth(TX_ANYKEY + TX_ANYKEY2) > this.getWidth())) {
                        drawM_MES(graphics, TX_ANYKEY, 4, 0);
                        drawM_MES(graphics, TX_ANYKEY2, 6, 0);
                    } else {
                        drawM_MES(graphics, TX_ANYKEY, 5, 0);
                    }
                    break;

                case S_PLAY_C:
                    DrawModel2(graphics, 1, (short) 3);
                    DrawModel2(graphics, 3, U_Darts[0]);
                    if (msg != "") {
                        drawM_MES(graphics, msg, 5, 0);
                    }
                    break;

                case S_VS_NUM:
                    drawM_MES(graphics, TX_2PLAYERS, 4, 0);
                    drawM_MES(graphics, TX_3PLAYERS, 4, 1);
                    drawM_MES(graphics, TX_4PLAYERS, 4, 2);
                    break;

                case S_SEL_P: //501か３ダーツかカウントアップか
                    drawM_MES(graphics, TX_501, 4, 0);
                    drawM_MES(graphics, TX_3DARTS, 4, 1);
                    drawM_MES(graphics, TX_COUNTUP, 4, 2);
                    break;

                case S_LANG: //言語選択
                    drawM_MES(graphics, TX_ENGLISH, 4, 0);
                    drawM_MES(graphics, TX_FRENCH, 4, 1);
                    drawM_MES(graphics, TX_GERMAN, 4, 2);
                    drawM_MES(graphics, TX_ITALIAN, 4, 3);
                    drawM_MES(graphics, TX_SPANISH, 4, 4);
                    break;

                case S_R_MENU:
                    // With RankingNum at 0 the selection is forced to item 1.
                    if (RankingNum > 0) {
                        drawWin(graphics, 18, 2, 3);
                    } else {
                        SEL_MENU = 1;
                        drawWin(graphics, 18, 2, 3);
                    }
                    break;

                case S_EXIT1: // ゲーム終了確認
                    drawWin(graphics, 50, 1, 6);
                    drawMES(graphics, TX_RETURNTOMENU1, 0, 0, 1, 0, 0);
                    drawMES(graphics, TX_RETURNTOMENU2, 0, 1, 1, 0, 0);
                    drawMES(graphics, TX_RETURNTOMENU3, 0, 2, 1, 0, 0);
                    drawM_MES(graphics, LABEL_CANCEL, 11, 0);
                    drawM_MES(graphics, LABEL_OK, 11, 1);
                    break;

                case S_EXIT2:
                    drawWin(graphics, 40, 1, 5);
                    drawM_MES(graphics, LABEL_CANCEL, 10, 0);
                    drawM_MES(graphics, LABEL_OK, 10, 1);
                    break;

                case S_EXIT3:
                    drawWin(graphics, 40, 1, 3);
                    drawMES(graphics, TX_NORMALQUIT1, 0, 1, 1, 0, 0);
                    drawMES(graphics, "", 0, 2, 1, 0, 0);
                    drawM_MES(graphics, LABEL_CANCEL, 11, 0);
                    drawM_MES(graphics, LABEL_OK, 11, 1);
                    break;

                case S_R_INIT:
                    if (rankingMode) {
                        drawWin(graphics, 16, 2, 3);
                    }
                    break;

                case S_MIDDLECHECK:
                    if (msg != "") {
                        drawM_MES(graphics, msg, 5, 0);
                    }
                    break;

                case S_PLAY_M:
                    graphics.setColor(153, 153, 153);
                    graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
                    // The 100 by 100 aiming grid starts at DISP_CW, DISP_CH; cursor and aim point
                    // are drawn as offsets from there.
                    graphics.drawImage(d_image[22], DISP_CW - 14, DISP_CH - 9, Graphics.TOP | Graphics.LEFT);
                    graphics.drawImage(d_image[15], DISP_CW - d_image[15].getWidth() / 2 + cursor[N_PLAYER][0], DISP_CH - d_image[15].getWidth() / 2 + cursor[N_PLAYER][1], Graphics.TOP | Graphics.LEFT);
                    // From the second paint on the aim marker is drawn at LocXtemp, and delframe
                    // is pinned at 5 so it stays small.
                    if (delframe > 1) {
                        delframe = 5;
                        graphics.drawImage(d_image[16], DISP_CW - d_image[16].getWidth() / 2 + LocXtemp, DISP_CH - d_image[16].getHeight() / 2 + LocYtemp, Graphics.TOP | Graphics.LEFT);
                    }
                    delframe++;
                    drawMES(graphics, TX_PLAYER + (N_THROW + 1) + TX_THROW2, 0, 10, 0, 0, 0);
                    break;

                case S_HELP1:
                    int[] helpY = new int[5];
                    graphics.setColor(0xffffff);
                    graphics.fillRect(0, 0, DP_W, DP_H);

                    graphics.setColor(0x000000);
                    drawMES(graphics, TEXT_HELP_TITLE, 0, 0, 0, 0, 0, 0);
                    graphics.drawLine(0, FONTSIZEH * 2, DP_W, FONTSIZEH * 2);

                    helpY[0] = drawMES(graphics, helpTitles[0], 0, 1, 0, 0, 0, 0);
                    helpY[1] = drawMES(graphics, helpTitles[1], 0, 2, 0, 0, 0, 0);
                    helpY[2] = drawMES(graphics, helpTitles[2], 0, 3, 0, 0, 0, 0);
                    helpY[3] = drawMES(graphics, helpTitles[3], 0, 4, 0, 0, 0, 0);
                    helpY[4] = drawMES(graphics, helpTitles[4], 0, 5, 0, 0, 0, 0);
                    // 選択中の項目を強調表示
                    graphics.setColor(100, 200, 100);
                    // Highlights the chosen entry at the y that drawMES returned for it and
                    // redraws its title on top.
                    graphics.fillRect(0, helpY[SEL_MENU], DP_W, FONTSIZEH);
                    drawMES(graphics, helpTitles[SEL_MENU], 0, 1 + SEL_MENU, 0, 0, 0, 0);
                    break;

                case S_INFO:
                    int dartsPerGame;
                    // Darts per win is DATA[8] / DATA[3], shown as 0 until a win exists.
                    if ((DATA[8] > 0) && (DATA[3] > 0)) {
                        dartsPerGame = DATA[8] / DATA[3];
                    } else {
                        dartsPerGame = 0;
                    }
                    // A stored level of 0 is shown as Beginner, so that levelNames[PlayerLevel - 1]
                    // never reads index -1.
                    if (PlayerLevel == 0) {
                        PlayerLevel = 1;
                    }
                    String[] levelNames = new String[]{TX_BEGINNER, TX_EXPERT, TX_MASTER, TX_PRO};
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
                        // French, Italian and Spanish texts take an extra row in places; frSB,
                        // frSC, esSB and esSC push the following label and value rows down by one
                        // each.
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
                    // txLabel[k] and txDesc[k] are the accumulated row shifts for row k; for "es",
                    // BEST and vs Beginner move down one row and the later labels two.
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

                    drawMES(graphics, levelNames[PlayerLevel - 1], 0, 1 + txDesc[0], 2, matT_W, matT_Y, Sfont);
                    drawMES(graphics, totalDarts + TX_THROW, 0, 2 + txDesc[1], 2, matT_W, matT_Y + matT_C * (1 + txDesc[1]), Sfont);
                    drawMES(graphics, "" + dartsPerGame + TX_THROW, 0, 3 + txDesc[2], 2, matT_W, matT_Y + matT_C * (2 + txDesc[2]), Sfont);
                    drawMES(graphics, DATA[0] + TX_THROW, 0, 4 + txDesc[3], 2, matT_W, matT_Y + matT_C * (3 + txDesc[3]), Sfont);
                    drawMES(graphics, DATA[4] + TX_TIMES, 0, 5 + txDesc[4], 2, matT_W, matT_Y + matT_C * (4 + txDesc[4]), Sfont);
                    drawMES(graphics, DATA[5] + TX_TIMES, 0, 6 + txDesc[5], 2, matT_W, matT_Y + matT_C * (5 + txDesc[5]), Sfont);
                    drawMES(graphics, DATA[6] + TX_TIMES, 0, 7 + txDesc[6], 2, matT_W, matT_Y + matT_C * (6 + txDesc[6]), Sfont);
                    drawMES(graphics, DATA[7] + TX_TIMES, 0, 8 + txDesc[7], 2, matT_W, matT_Y + matT_C * (7 + txDesc[7]), Sfont);

                    graphics.setFont(font);
                    break;

                case S_HELP_TXT1:
                    int linei = 0;
                    int lineh = 0;
                    graphics.setColor(255, 255, 255);
                    graphics.fillRect(0, 0, DP_W, DP_H);

                    lineHelpFlg = true;
                    // Draws help rows from lineHelpText down until the next one would pass the
                    // last whole font row of the screen or the text ends, clearing lineHelpFlg
                    // when the end is on screen; DP_H 320 with FONTSIZEH 16 gives 20 visible rows.
                    while (linei < 100) {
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

                case S_SBD: //カウントアップゲーム
                    graphics.setColor(153, 153, 153);
                    graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
                    graphics.drawImage(d_image[22], DISP_CW - 14, DISP_CH - 9, Graphics.TOP | Graphics.LEFT);
                    // Falls through: on the third dart the marks of darts 1 and 2 are drawn, on
                    // the second the mark of dart 1, and the cursor always.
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
                            // Falls through: four players draw slots 3 and 2 in the right column,
                            // then every count draws slots 1 and 0 in the left column.
                            case 4:
                                graphics.drawImage(p_image[PLAYERLIST[3]], (DP_W - 120) / 3 * 2 + 60, DP_H - 7, Graphics.TOP | Graphics.LEFT);
                                graphics.drawImage(d_image[PLAYERLIST[3]], (DP_W - 120) / 3 * 2 + 60 + 31, DP_H - 7, Graphics.TOP | Graphics.LEFT);
                                graphics.drawImage(d_image[13], (DP_W - 120) / 3 * 2 + 60 + 36, DP_H - 7, Graphics.TOP | Graphics.LEFT);
                                // Leading zeros are hidden: hundreds only when nonzero, tens when
                                // hundreds or tens are; 501 shows 5, 0, 1 and 32 shows 3, 2. PSC
                                // digits index d_image, so each must stay 0 to 9 here.
                                if (PSC[3][4] != 0) {
                                    graphics.drawImage(d_image[PSC[3][4]], (DP_W - 120) / 3 * 2 + 60 + 40, DP_H - 7, Graphics.TOP | Graphics.LEFT);
                                }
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
                                // A computer opponent shows only p_image[0], without a player
                                // number.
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
                        // The active player's box is drawn only while blinkflag is set.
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

                        // pre 0 to 100 maps to 0 to 38 pixels, and the part of the gauge from
                        // T_INT on is filled over; pre 50 gives T_INT 19 and a 19-pixel fill.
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
                        // Falls through to stack one icon per dart left: three on the first dart,
                        // one on the third.
                        case 0:
                            graphics.drawImage(d_image[14], DP_W - 25, DP_H - 40, Graphics.TOP | Graphics.LEFT);
                        case 1:
                            graphics.drawImage(d_image[14], DP_W - 25, DP_H - 35, Graphics.TOP | Graphics.LEFT);
                        case 2:
                            graphics.drawImage(d_image[14], DP_W - 25, DP_H - 30, Graphics.TOP | Graphics.LEFT);
                    }

                    // blinkflag flips every sixth paint.
                    if (blink > 5) {
                        blinkflag = !blinkflag;
                        blink = 0;
                    }
                    blink++;
                    graphics.setColor(0xffffff);
                    if (PRACT2) {
                        // The practice target banner shows for the first 25 paints of the game.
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
                        // Rounds above 9 are drawn as d_image[1] and the unit digit, e.g. round 12
                        // as images 1 and 2.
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


                case S_THROWDARTS:
                case S_REPLAY1:
                case S_REPLAY2:
                    // drawNumTemp is latched on the first paint after OSC is raised, which comes
                    // after ScoreOperation has scored the dart.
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
                    // Darts are drawn in the order ThrowDartsInit sorted; netted earlier darts are
                    // left out, and the dart in flight gets the Net caption after call 7 when it
                    // bounced.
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

                    // Replays show their caption and skip the score and result overlays.
                    if (screen != S_THROWDARTS) {
                        if (message != "") {
                            drawWinMes(graphics, message, 2, 1, 0, -2, 3);
                        }
                        break;
                    } else {
                        if (PLAYERLIST[N_PLAYER] == 0) {
                            drawWinMes(graphics, TX_COM, 0, 2, 0, -5, 3);
                        }
                        if (N_FRAME[5] > 10) {
                            // The single-dart score, one or two digits, grows through
                            // ScoreRotation as N_FRAME[1] rises.
                            if (drawNumTemp == PSC[N_PLAYER][N_THROW]) {
                                graphics.setColor(0x00CCFF);

                                if (PSC[N_PLAYER][N_THROW] > 9) {
                                    drawNum(graphics, DP_W / 5, DP_H / 7 * 6, ScoreRotation[N_FRAME[1]] + Rate[0][MachineNum], 40 + Rate[1][MachineNum], PSC[N_PLAYER][N_THROW] % 100 / 10);
                                }
                                drawNum(graphics, DP_W / 13 * 5 + 5, DP_H / 7 * 6, ScoreRotation[N_FRAME[1] + 1] + Rate[0][MachineNum], 40 + Rate[1][MachineNum], PSC[N_PLAYER][N_THROW] % 10);
                            }

                        }
                        if (N_FRAME[5] > 17) {
                            // Result overlay chosen by processThrowDarts: 1 draws FINISH over a
                            // 3-pixel shadow, 2 the bust image d_image[25].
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

                        // The turn total N_GAMESCORE appears after the third dart, hundreds only
                        // when nonzero and tens when either is nonzero, sized through ScoreBig as
                        // N_FRAME[4] rises.
                        if (N_GAMESCORE / 100 > 0) {
                            drawNum(graphics, DP_W / 4 + 3, DP_H / 5 * 2 + 2, (ScoreBig[0][N_FRAME[4] + 2]) + Rate[2][MachineNum], (ScoreBig[1][N_FRAME[4] + 2]) + Rate[3][MachineNum], N_GAMESCORE / 100);
                        }

                        if ((N_GAMESCORE % 100) / 10 == 0 && N_GAMESCORE / 100 > 0 || (N_GAMESCORE % 100 / 10) > 0) {
                            drawNum(graphics, DP_W / 4 * 2 + 3, DP_H / 5 * 2 + 2, (ScoreBig[0][N_FRAME[4] + 1]) + Rate[2][MachineNum], (ScoreBig[1][N_FRAME[4] + 1]) + Rate[3][MachineNum], (N_GAMESCORE % 100) / 10);
                        }

                        drawNum(graphics, DP_W / 4 * 3 + 3, DP_H / 5 * 2 + 2, (ScoreBig[0][N_FRAME[4]]) + Rate[2][MachineNum], (ScoreBig[1][N_FRAME[4]]) + Rate[3][MachineNum], N_GAMESCORE % 10);
                    }
                    break;


                case S_DRAW:
                    if (PRACT3) {
                        graphics.setColor(0);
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

                case S_UPLOAD:
                    drawWin(graphics, 16, 2, 3);
                    drawMES(graphics, TX_RANKING_DATA, 0, 2, 1, 0, 0);
                    drawMES(graphics, TX_TRANSFERING, 0, 3, 1, 0, 0);

                    break;

                case S_RETRY_CHK:
                    String[] playerNumbers = {"1", "2", "3", "4"};

                    // Counts down by one per paint to 0; in a COM game the winner's number line is
                    // drawn only once it reaches 0.
                    N_FRAME[0]--;
                    if (N_FRAME[0] < 0) {
                        N_FRAME[0] = 0;
                    }

                    T_CHAR1 = 0;
                    // Shows the result of each finished player, one with PSC column 7 set; T_CHAR2
                    // latches so the music and the level save run once.
                    for (int i = 0; i < PLAYERCOUNT; i++) {
                        if (PSC[i][7] != 0) {
                            switch (GAME_MODE) {
                                case GAME_PRACTICE:
                                    graphics.setFont(Lfont);
                                    graphics.setColor(0x000000);
                                    graphics.drawString(TX_FINISH, (DP_W - Lfont.stringWidth(TX_FINISH)) / 2, (DP_H - Lfont.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
                                    graphics.setColor(0xffffff);
                                    graphics.drawString(TX_FINISH, (DP_W - Lfont.stringWidth(TX_FINISH)) / 2 - 3, (DP_H - Lfont.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
                                    graphics.setFont(font);
                                    break;

                                case GAME_COMGAME:
                                    if (PLAYERLIST[i] == 0) {
                                        graphics.setFont(Lfont);
                                        graphics.setColor(0x000000);
                                        graphics.drawString(TX_GAMEOVER, (DP_W - Lfont.stringWidth(TX_GAMEOVER)) / 2, (DP_H - Lfont.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
                                        graphics.setColor(0xffffff);
                                        graphics.drawString(TX_GAMEOVER, (DP_W - Lfont.stringWidth(TX_GAMEOVER)) / 2 - 3, (DP_H - Lfont.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
                                        graphics.setFont(font);

                                        if (T_CHAR2 == 0) {
                                            playBGM(3);
                                            T_CHAR2 = 1;
                                        }
                                    } else {
                                        if (N_FRAME[0] <= 0) {
                                            drawMES(graphics, TX_1, 0, 2, 1, 0, 0);
                                            drawMES(graphics, TX_1, 0, 2, 1, 1, 0);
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

                                case GAME_VSGAME:
                                    // PLAYERLIST[i] must be 1..4 here, because a 0 would read
                                    // playerNumbers[-1].
                                    drawMES(graphics, TX_PLAYER + playerNumbers[PLAYERLIST[i] - 1], 0, i, 1, 0, 0);
                                    drawMES(graphics, TX_PLAYER + playerNumbers[PLAYERLIST[i] - 1], 0, i, 1, 1, 0);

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
        // lastSoftLabel1 is updated on every call, changed or not, so it holds the label from just
        // before this call; openWindow relies on that for Cancel.
        lastSoftLabel1 = softLabel1;
        if (!softLabel1.equals(label)) {
            softLabel1 = label;
            if (leftCommand != null) {
                removeCommand(leftCommand);
            }
            // An empty label leaves the key without a command.
            if (softLabel1 == "") {
                return;
            }
            // Back and Exit, compared by reference with the label fields, get type BACK; other
            // labels are SCREEN commands.
            if (label == LABEL_BACK || label == LABEL_QUIT) {
                leftCommand = new Command(softLabel1, Command.BACK, 1);
            } else {
                leftCommand = new Command(softLabel1, Command.SCREEN, 1);
            }

            addCommand(leftCommand);
        }
    }

    /**
     * Same as setSoftLabel1 for the right key, with priority 2.
     */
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
     * Re-creates both commands from the current labels as SCREEN commands of equal priority.
     */
    private void changeLabels(){
        if (leftCommand != null) removeCommand(leftCommand);
        if (rightCommand != null) removeCommand(rightCommand);
        rightCommand = new Command(softLabel2, Command.SCREEN, 1);
        leftCommand = new Command(softLabel1, Command.SCREEN, 1);
        addCommand(leftCommand);
        addCommand(rightCommand);
    }

	/**
	 * Draws one menu button: two copies of the button image side by side and their lower halves
	 * below to make it taller, with the text centred on it. Item n sits at y = (DP_H / 20) *
	 * fontSize - 2 + lis * n; DP_H 320 with seAmyFlg gives adj 16 and lis 31, so fontSize 4, item
	 * 2 is at 124. The SEL_MENU item uses d_image[23] and white text, others d_image[24] and
	 * colour 0x70.
	 */
	private void drawM_MES(Graphics g, String str, int fontSize, int sel_menu)
	{

		int adj = DP_H / 20;
		int lis = DP_H / 20 + 10 + 10;
		if (seAmyFlg)
		{
			lis = DP_H / 20 + 10 + 5;
		}

		int y = adj * fontSize - 2 + lis * sel_menu;
		int txtY = y - 16;
		if (seAmyFlg)
			txtY = txtY + 1;
		if (SEL_MENU == sel_menu)
		{
			g.drawImage(d_image[23],
					(getWidth() - d_image[23].getWidth()) / 2 - 20, y,
					Graphics.TOP | Graphics.LEFT);
			g.drawImage(d_image[23],
					(getWidth() - d_image[23].getWidth()) / 2 + 20, y,
					Graphics.TOP | Graphics.LEFT);
			g.drawRegion(d_image[23], 0, d_image[23].getHeight() / 2,
					d_image[23].getWidth(), d_image[23].getHeight() / 2, 0,
					(getWidth() - d_image[23].getWidth()) / 2 - 20, y
							+ d_image[23].getHeight() - 3, Graphics.TOP
							| Graphics.LEFT);
			g.drawRegion(d_image[23], 0, d_image[23].getHeight() / 2,
					d_image[23].getWidth(), d_image[23].getHeight() / 2, 0,
					(getWidth() - d_image[23].getWidth()) / 2 + 20, y
							+ d_image[23].getHeight() - 3, Graphics.TOP
							| Graphics.LEFT);
			drawMES(g, str, 240, 0, 1, 0, txtY);
		} else
		{
			g.drawImage(d_image[24],
					(getWidth() - d_image[23].getWidth()) / 2 - 20, y,
					Graphics.TOP | Graphics.LEFT);
			g.drawImage(d_image[24],
					(getWidth() - d_image[23].getWidth()) / 2 + 20, y,
					Graphics.TOP | Graphics.LEFT);
			g.drawRegion(d_image[24], 0, d_image[24].getHeight() / 2,
					d_image[24].getWidth(), d_image[24].getHeight() / 2, 0,
					(getWidth() - d_image[24].getWidth()) / 2 - 20, y
							+ d_image[24].getHeight() - 3, Graphics.TOP
							| Graphics.LEFT);
			g.drawRegion(d_image[24], 0, d_image[24].getHeight() / 2,
					d_image[23].getWidth(), d_image[24].getHeight() / 2, 0,
					(getWidth() - d_image[24].getWidth()) / 2 + 20, y
							+ d_image[24].getHeight() - 3, Graphics.TOP
							| Graphics.LEFT);
			drawMES(g, str, 250, 0, 1, 0, txtY, 0x70);
		}

	}

	/**
	 * Dark panel centred horizontally, fontsize spaces plus 8 wide, covering text lines startLine
	 * to endLine as 1-pixel rows. Its line pitch is 4 pixels larger than drawMES's, so it is a
	 * little taller than the text it backs.
	 */
	public void drawWin(Graphics g, int fontsize, int startLine, int endLine)
	{

		// adj spreads the lines on screens taller than 128; DP_H 320 on MachineNum 1 gives 192 /
		// 12 - 1 = 15.
		int adj = (DP_H - 128) / 12 + MachineMargin[1][MachineNum];
		int lis = DP_H / 20 + FONTSIZEH - 2 + adj;
		int x = DP_W / 2 - (fontsize * FONTSIZEW + 8) / 2;
		int sety = lis * (endLine - startLine + 1);
		int y = FONTSIZEH + lis * (startLine - 1) + MachineMargin[0][MachineNum] - 3;
		int lpx = fontsize * FONTSIZEW + 8;
		for (int i = 0; i < sety; i++)
		{
			if (i * 2 < 180)
			{
				g.setColor(0x3C);
			} else
			{
				g.setColor(0x3C);
			}
			g.fillRect(x, y + i, lpx, 1);
		}
		g.setColor(0xFFFFFF);
	}

	/**
	 * Dark rectangle from (startx, starty) to (endx, endy) as 1-pixel rows; on MachineNum 1 it
	 * starts 1 pixel higher and is 5 pixels taller.
	 */
	public void drawWindow(Graphics g, int startx, int starty, int endx, int endy)
	{
		int sizex = endx - startx;
		int sizey = endy - starty;
		if (MachineNum == 1)
		{
			sizey = sizey + 5;
			starty = starty - 1;
		}
		for (int i = 0; i < sizey; i++)
		{
			if (i * 2 < 180)
			{
				g.setColor(0x3C);
			} else
			{
				g.setColor(0x3C);
			}
			g.fillRect(startx, starty + i, sizex, 1);
		}
	}

	/**
	 * Text with a dark box behind it: the box is the text width plus size + 6 wide and FONTSIZEH +
	 * size + 4 tall, on the same line grid as drawMES, and the text is then drawn with a y offset
	 * of -8.
	 */
	public void drawWinMes(Graphics g, String mes, int line, int navi,
			int size, int anchorX, int anchorY)
	{

		int adj = (DP_H - 128) / 12 + MachineMargin[1][MachineNum];
		int lis = DP_H / 20 + FONTSIZEH - 6 + adj;
		int x = 0;
		int lpx = 0;
		int lpy = 0;
		int fy = 0;

		size = size + 6;
		fy = FONTSIZEH + lis * line + MachineMargin[0][MachineNum];
		// navi: 0 = left, 1 = centre, 2 = right
		switch (navi)
		{
		case 0:
			x = 3;
			break;
		case 1:
			x = DP_W / 2 - font.stringWidth(mes) / 2;
			break;
		case 2:
			x = DP_W - font.stringWidth(mes) - 3;
			break;
		default:
			break;
		}
		lpx = font.stringWidth(mes) + size;
		lpy = FONTSIZEH + size - 2;
		for (int i = 0; i < lpy; i++)
		{
			if (i * 15 < 180)
			{
				g.setColor(0x3C);
			} else
			{
				g.setColor(0x3C);
			}
			g.fillRect(x + anchorX - size / 2, i + fy + anchorY - size / 2
					- FONTSIZEH / 2 - 4, lpx, 1);
		}
		drawMES(g, mes, 0, line, navi, anchorX, -8);
	}

	private int drawMES(Graphics g, String mes, int fontSize, int line,
			int navi, int anchorX, int anchorY, int color)
	{
		// 240 and 250 come from drawM_MES to mark selected and unselected items; both mean no
		// extra x offset.
		if (fontSize == 240)
		{
			fontSize = 0;
		}
		if (fontSize == 250)
		{
			fontSize = 0;
		}

		int adj = (DP_H - 128) / 12 + MachineMargin[1][MachineNum];
		int lis = DP_H / 20 + FONTSIZEH - 6 + adj;
		int x = 0;
		int lpx = 0;
		int lpy = 0;
		int fy = 0;

		fy = FONTSIZEH + lis * line + MachineMargin[0][MachineNum];
		// navi: 0 = left, 1 = centre, 2 = right
		switch (navi)
		{
		case 0:
			x = 3;
			break;
		case 1:
			x = DP_W / 2 - font.stringWidth(mes) / 2;
			break;
		case 2:
			x = DP_W - font.stringWidth(mes) - 3;
			break;
		default:
			break;
		}
		// fontSize acts as an extra x offset from the alignment position.
		fontSize += x;
		lpx = fontSize + anchorX;
		lpy = fy + anchorY;
		g.setColor(color);

		g.drawString(mes, lpx, lpy, Graphics.TOP | Graphics.LEFT);

		return lpy;
	}

	private void drawMES(Graphics g, String mes, int fontSize, int line,
			int navi, int anchorX, int anchorY)
	{

		drawMES(g, mes, fontSize, line, navi, anchorX, anchorY, 0xFFFFFF);

	}

	/**
	 * Swaps the field font so that drawMES centres and right-aligns by mesfont's widths, then
	 * restores it; the caller must have set mesfont on g for the drawn text to match.
	 */
	private void drawMES(Graphics g, String mes, int fontSize, int line,
			int navi, int anchorX, int anchorY, Font mesfont)
	{

		Font lo_font = font;
		font = mesfont;
		drawMES(g, mes, fontSize, line, navi, anchorX, anchorY, 0xFFFFFF);
		font = lo_font;
	}

	/**
	 * Draws the digit image for num, which must be 0 to 9: for y under 70 score_g at (x - 20, gy -
	 * 30), otherwise score_g2 at (x - 20, y - 30).
	 */
	public void drawNum(Graphics g, int x, int y, int tw, int gy, int num)
	{
		if (y < 70)
		{
			g.drawImage(score_g[num], x - 20, gy - 30, Graphics.TOP
					| Graphics.LEFT);
		} else
		{
			g.drawImage(score_g2[num], x - 20, y - 30, Graphics.TOP
					| Graphics.LEFT);
		}

	}


	/**
	 * Reads the table of FIG_MAX big-endian offsets at byte 2 of the data resource into
	 * OtherIndex, then loads models and sprites (ReadData) and saved data (ReadPlayerData) and
	 * resets the daily ranking count. Entry i sits at byte 2 + 4 * i, so entry 15 is at bytes 62
	 * to 65; the stream is reopened for each entry.
	 */
	public void MakeIndex()
	{

		InputStream smpinputStream = null;
		DataInputStream smpdis = null;
		int cp = 0x02;
		// Read the offset table stored at the start of the data file
		for (int i = 0; i < FIG_MAX; i++)
		{
			try
			{

				smpinputStream = this.getClass().getResourceAsStream(
						"/" + fileName);
				smpdis = new DataInputStream(smpinputStream);

				smpdis.skipBytes(cp);

				OtherIndex[i] = readInt(smpdis);
				sysout("mi OtherIndex[x] " + OtherIndex[i]);

				cp = cp + 4;

				smpdis.close();
			} catch (Exception e)
			{
				sysout(e.getMessage());
				e.printStackTrace();
			}
		}

		ReadData();
		ReadPlayerData();
		final int today = getToday();
		if (LastDay != today)
		{
			RankingNum = 3;
			LastDay = today;
		}
		// Also sets the bar's first pose for the menu background.
		RotationBar();
		final int day = getToday() % 100 + getToday() / 100 % 100 * 30;
		if (day != LastDay % 100 + LastDay / 100 % 100 * 30)
		{
			uuidcheck();
		}
	}

	/**
	 * Loads the settings, the ranking level and the SYSTEM statistics. The SYSTEM record is the
	 * long totalDarts followed by nine ints, DATA[0] to DATA[8], the order SaveData writes.
	 */
	public void ReadPlayerData()
	{

		sysout("ReadPlayerData()");

		readSettings();
		readRanking();

		DataInputStream dis = null;

		try
		{
			InputStream smpinputStream = this.getClass().getResourceAsStream("/" + fileName);
			smpinputStream.skip(OtherIndex[END]);
			smpinputStream.read(new byte[1]);
			smpinputStream.close();
		} catch (IOException e)
		{
			sysout(e.getMessage());
			e.printStackTrace();
		}

		try
		{
			dis = readFromStore("SYSTEM");
			if (dis != null)
			{

				for (int i = 0; i < MAX_DATA; i++)
				{
					if (i == 0)
						totalDarts = dis.readLong();
					else
						DATA[i - 1] = dis.readInt();
				}
				DATA[8] = dis.readInt();
				dis.close();
			}
		} catch (Exception e)
		{
			sysout(e.getMessage());
			e.printStackTrace();
		}

		// With DATA[1] at 0 NowBGM is set, so the S_SELGAME step does not request the music;
		// otherwise both BGM flags are cleared.
		if (DATA[1] == 0)
		{
			NowBGM = true;
		} else
		{
			NowBGM = false;
			SndNowBGM = false;
		}

	}

	/**
	 * SET record: a boolean SoundON, then the language code written by writeUTF. With no record
	 * sound is on and the language is left for loadResourceText to choose; an exception after the
	 * first read leaves SoundON read and the language unchanged.
	 */
	private void readSettings()
	{

		DataInputStream dis = null;
		try
		{

			dis = readFromStore("SET");
			if (dis == null)
			{
				SoundON = true;
				stNumLanguage = null;
			} else
			{
				SoundON = dis.readBoolean();
				stNumLanguage = dis.readUTF();
				dis.close();
			}
		} catch (Exception e)
		{
			sysout(e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * R record: one short, PlayerLevel; with no record the level keeps its current value.
	 */
	private void readRanking()
	{

		DataInputStream dis = null;
		try
		{

			dis = readFromStore("R");

			if (dis != null)
			{
				PlayerLevel = dis.readShort();
				dis.close();
			}

		} catch (Exception e)
		{
			sysout(e.getMessage());
			e.printStackTrace();
		}
	}

	// Returns the first record of the store, or null when the store is empty
	private DataInputStream readFromStore(String s)
			throws RecordStoreException
	{

		// Opening with true creates a missing store, so a first start gets an empty store and a
		// null result rather than an exception.
		RecordStore rs = RecordStore.openRecordStore(s, true);
		// An empty store is closed and yields null rather than an exception, and callers treat
		// null as "keep defaults".
		if (rs.getNumRecords() == 0)
		{
			rs.closeRecordStore();
			return null;
		}
		// Only record 1 is ever read.
		byte[] lo_data = rs.getRecord(1);
		rs.closeRecordStore();
		return new DataInputStream(new ByteArrayInputStream(lo_data));

	}

	/**
	 * Works out whether the human won a COM game, updates the statistics, writes the SYSTEM record
	 * and switches to nextScreen, which the caller sets first.
	 */
	public void SaveData()
	{

		// A finished human (PLAYERLIST not 0) sets pcwin, a finished computer clears it.
		for (int i = 0; i < PLAYERCOUNT; i++)
			if (PSC[i][7] != 0 && GAME_MODE == GAME_COMGAME)
				if (PLAYERLIST[i] == 0)
					pcwin = false;
				else
					pcwin = true;

		AddPlayerData();

		try
		{

			DataOutputStream dos = null;
			ByteArrayOutputStream bos = null;
			try
			{

				bos = new ByteArrayOutputStream();
				dos = new DataOutputStream(bos);
				// The layout must match ReadPlayerData: the long totalDarts, ints DATA[0] to
				// DATA[7], then DATA[8].
				for (int i = 0; i < MAX_DATA; i++)
				{
					if (i == 0)
						dos.writeLong(totalDarts);
					else
						dos.writeInt(DATA[i - 1]);
				}
				dos.writeInt(DATA[8]);

			} catch (Exception e)
			{
			} finally
			{
				dos.close();
				bos.close();
				// Closing a ByteArrayOutputStream leaves its bytes readable, so toByteArray still
				// returns the record here.
				saveToRecord("SYSTEM",
						bos.toByteArray());
				setState(nextScreen);
			}
		} catch (IOException e)
		{
			sysout(e.getMessage());
			e.printStackTrace();
		}
		setState(nextScreen);

	}

	/**
	 * Writes SoundON then stNumLanguage to the SET record, the layout readSettings expects.
	 */
	private void saveSettings()
	{

		DataOutputStream dos = null;
		ByteArrayOutputStream bos = null;
		try
		{
			try
			{
				bos = new ByteArrayOutputStream();
				dos = new DataOutputStream(bos);
				dos.writeBoolean(SoundON);
				dos.writeUTF(stNumLanguage);

			} catch (Exception e)
			{
			} finally
			{
				dos.close();
				bos.close();
				saveToRecord("SET",
						bos.toByteArray());
			}
		} catch (Exception e)
		{
		}
	}

	/**
	 * Writes PlayerLevel as one short to the R record.
	 */
	private void saveRanking()
	{

		DataOutputStream dos = null;
		ByteArrayOutputStream bos = null;
		try
		{
			try
			{
				bos = new ByteArrayOutputStream();
				dos = new DataOutputStream(bos);
				dos.writeShort(PlayerLevel);

			} catch (Exception e)
			{
			} finally
			{
				dos.close();
				bos.close();
				saveToRecord("R",
						bos.toByteArray());
			}
		} catch (Exception e)
		{
		}
	}

	/**
	 * Keeps each store at one record: adds it when the store is empty, overwrites record 1 when
	 * there is one; a store with more records is left as it is.
	 */
	private void saveToRecord(String s, byte[] bdata)
	{

		try
		{
			RecordStore rs = RecordStore.openRecordStore(s, true);
			int numRecords = rs.getNumRecords();
			if (numRecords == 0)
			{
				rs.addRecord(bdata, 0, bdata.length);
			} else if (numRecords == 1)
			{
				rs.setRecord(1, bdata, 0, bdata.length);
			}
			rs.closeRecordStore();
		} catch (RecordStoreException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Loads the 3D models, textures and motion, then the sprite sets, painting the loading screen
	 * as loadCount steps from 0 to 5. Each load has its own try, so one missing file does not stop
	 * the rest.
	 */
	public void ReadData()
	{

		loadCount = 0;
		try
		{
			if (se3dFlg)
				mat_dartTx = getTexture("/t" + (MAT + 1) + ".bmp");

		} catch (Exception e)
		{
			sysout(e.getMessage());
			e.printStackTrace();
		}

		try
		{
			if (se3dFlg)
				d_figure[MAT] = getFigure("/" + "mato" + ".mbac");
		} catch (Exception e)
		{
			sysout(e.getMessage());
			e.printStackTrace();
		}
		// The mat and the dart share texture t1; the bar and the coin share t2.
		if (se3dFlg)
			d_figure[MAT].setTexture(mat_dartTx);

		loadCount = 1;

		// Paints progress while loading; on S_LOADING processPaint flushes and returns early.
		processPaint();

		try
		{
			if (se3dFlg)
				d_figure[BALL] = new Figure("/darts80.mbac");
		} catch (Exception e)
		{
			sysout(e.getMessage());
			e.printStackTrace();
		}
		if (se3dFlg)
			d_figure[BALL].setTexture(mat_dartTx);

		System.gc();

		try
		{
			if (se3dFlg)
				bar_coinTx = getTexture("/t" + (BAR + 1) + ".bmp");

		} catch (Exception e)
		{
			sysout(e.getMessage());
			e.printStackTrace();
		}

		loadCount = 2;

		try
		{
			if (se3dFlg)
				d_figure[BAR] = getFigure("/" + "bar" + ".mbac");

		} catch (Exception e)
		{
			sysout(e.getMessage());
			e.printStackTrace();
		}
		if (se3dFlg)
			d_figure[BAR].setTexture(bar_coinTx);

		try
		{
			if (se3dFlg)
				d_figure[COIN] = getFigure("/" + "coin" + ".mbac");
		} catch (Exception e)
		{
			sysout(e.getMessage());
			e.printStackTrace();
		}
		if (se3dFlg)
			d_figure[COIN].setTexture(bar_coinTx);
		System.gc();

		for (int i = 0; i < MOTION_MAX; i++)
		{
			try
			{
				if (se3dFlg)
					d_motion[i] = getMotion("/darts80.mtra");

			} catch (Exception e)
			{
				sysout(e.getMessage());
				e.printStackTrace();
			}
		}

		loadCount = 3;

		processPaint();
		// 27 must match NUM_IMAGES, the length of d_image.
		for (int i = 0; i < 27; i++)
		{
			try
			{
				// images 18 and 19 are not loaded here
				if (i == 18 || i == 19)
				{
				} else
				{
					d_image[i] = getImages(i);
				}
			} catch (Exception e)
			{
				sysout(e.getMessage());
				e.printStackTrace();
			}
		}

		for (int i = 0; i < 5; i++)
		{
			try
			{
				// g50 to g54 and g55 to g59 are the player images indexed by PLAYERLIST values.
				p_image[i] = getImages(50 + i);
			} catch (Exception e)
			{
				sysout(e.getMessage());
				e.printStackTrace();
			}
		}

		for (int i = 0; i < 5; i++)
		{
			try
			{
				pb_image[i] = getImages(55 + i);
			} catch (Exception e)
			{
				sysout(e.getMessage());
				e.printStackTrace();
			}
		}
		loadCount = 4;

		processPaint();
		for (int i = 0; i < 10; i++)
		{
			try
			{
				score_g[i] = getImages(30 + i);
				score_g2[i] = getImages(40 + i);
			} catch (Exception e)
			{
				sysout(e.getMessage());
				e.printStackTrace();
			}
		}
		loadCount = 5;

		processPaint();
	}

	/**
	 * Creates the four MIDI players from resources and registers this canvas for their events;
	 * only the BGM player is realized here, and its volume is set to 10. A media or I/O failure
	 * leaves the players after it null, and playBGM and stopBGM check bgmSound for null.
	 */
	public void ReadSound()
	{

		try
		{
			hitSound = Manager.createPlayer(this.getClass()
					.getResourceAsStream("/" + HIT_SOUND), "audio/midi");
			selectSound = Manager.createPlayer(this.getClass()
					.getResourceAsStream("/" + SELECT_SOUND), "audio/midi");
			flySound = Manager.createPlayer(this.getClass()
					.getResourceAsStream("/" + FLY_SOUND), "audio/midi");
			bgmSound = Manager.createPlayer(this.getClass()
					.getResourceAsStream("/" + BGM_SOUND), "audio/midi");
			hitSound.addPlayerListener(this);
			selectSound.addPlayerListener(this);
			flySound.addPlayerListener(this);
			bgmSound.addPlayerListener(this);
			bgmSound.realize();
			volumeCon = (VolumeControl) bgmSound
					.getControl("VolumeControl");
			volumeInt = volumeCon.getLevel();
			volumeInt = 10;
			volumeCon.setLevel(volumeInt);
		} catch (MediaException e)
		{
		} catch (IOException e)
		{
		}
	}

	/**
	 * getFigure, getMotion and getTexture return null when 3D is off, and their callers also test
	 * se3dFlg.
	 */
	public Figure getFigure(String filename)
			throws Exception
	{
		Figure fig = null;
		if (se3dFlg)
			fig = new Figure(filename);

		return fig;
	}

	public ActionTable getMotion(String filename)
			throws Exception
	{
		ActionTable act = null;
		if (se3dFlg)
			act = new ActionTable(filename);

		return act;
	}

	public Texture getTexture(String filename)
			throws Exception
	{
		Texture tx = null;
		if (se3dFlg)
			tx = new Texture(filename, true);

		return tx;
	}

	/**
	 * Loads /g<n>.png; a failed load yields a 20 by 20 image with ERROR drawn on it, so callers
	 * can still take its size and draw it.
	 */
	public Image getImages(int image_file_num)
			throws Exception
	{
		Image img;
		try
		{
			img = Image.createImage("/" + "g" + image_file_num + ".png");
		} catch (Exception e)
		{
			sysout(e.getMessage());
			img = Image.createImage(20, 20);
			img.getGraphics().drawString("ERROR", 0, 0, Graphics.TOP
					| Graphics.LEFT);
		}
		return img;
	}

	/**
	 * Encodes the date as year * 10000 + month * 100 + day, with + 1 because Calendar months start
	 * at 0; equal values mean the same day.
	 */
	private int getToday()
	{
		final Calendar calendar = Calendar.getInstance();
		return calendar.get(Calendar.YEAR) * 10000
				+ (calendar.get(Calendar.MONTH) + 1) * 100
				+ calendar.get(Calendar.DATE);
	}

	/**
	 * Returns 0 to i - 1 for a positive i: values of nextInt that are 0 or negative are skipped,
	 * so the remainder is never negative.
	 */
	private int random(int i)
	{
		if (rand == null)
			rand = new Random(Calendar.getInstance().getTime().getTime());
		int value = 0;
		while ((value = rand.nextInt()) <= 0)
			;
		value = value % i;
		return value;
	}

	// Swings the bar model back and forth between its two limits
	private void RotationBar()
	{
		// The same Wait3d test as the throw animation; at WAIT_3D_MAX -1 it passes on every call,
		// and a value of n would move the bar on one call in n + 2.
		if (Wait3d++ <= WAIT_3D_MAX)
			return;
		Wait3d = 0;

		// The board row is rebuilt from a fixed base pose each time, so only roty and rotsx carry
		// state between calls.
		UNIT[3][0] = 0;
		UNIT[3][2] = 0;
		UNIT[3][4] = 0;
		UNIT[3][5] = -480;
		UNIT[3][7] = 38;

		UNIT[3][3] = 1700;
		UNIT[3][1] = 1544;
		UNIT[3][6] = 266;

		UNIT[3][1] = UNIT[3][1] + roty;
		UNIT[3][6] = UNIT[3][6] + rotsx;

		if (UNIT[3][6] >= 266 || UNIT[3][6] <= 50)
			rot = !rot;
		if (UNIT[3][1] <= 1544 || UNIT[3][1] >= 1760)
			rot2 = !rot2;

		if (!rot)
			rotsx -= 1;
		else
			rotsx += 1;
		if (!rot2)
			roty += 6;
		else
			roty -= 6;

	}

    public void  ScoreOperation(int x, int y) {

        InputStream in = null;
        int a = 0, b = 0, c = 0, d = 0;

        byte[] ptr = null;

        if (x < 0) {
            x = 0;
        }
        if (x > 99) {
            x = 99;
        }

        if (y < 0) {
            y = 0;
        }
        if (y > 99) {
            y = 99;
        }

        try {
            in = getClass().getResourceAsStream("/I95cl");

            // Clamping both inputs to 0..99 keeps the skip offset within a 100x100 block starting
            // at OtherIndex[1]; e.g. x=12, y=34 reads the byte at OtherIndex[1] + 3412.
            in.skip(OtherIndex[1] + (x + (y * 100)));

            ptr = new byte[1];
            in.read(ptr);

            in.close();
        } catch (IOException e) {
            sysout(e.getMessage());
            e.printStackTrace();
            ptr = null;
        }

        a = ptr[0];
        b = a & 0x1f;
        c = ((a >> 5) & 0x3);
        d = ((a >> 7) & 0x1);
        if (c == 2) {
            doubleFlag = true;
        } else {
            doubleFlag = false;
        }

        a = b * c;
        if (d == 1) {
            if (random(100) < 5) {
                a = 0;
                scoreNet[N_THROW] = true;
            }
        }

        PSC[N_PLAYER][N_THROW] = a;
        N_GAMESCORE = PSC[N_PLAYER][0] + PSC[N_PLAYER][1] + PSC[N_PLAYER][2];

        if (PRACT3) {
            PSC[N_PLAYER][3] += PSC[N_PLAYER][N_THROW];
            PSC[N_PLAYER][4] = PSC[N_PLAYER][3] / 100;
            PSC[N_PLAYER][5] = (PSC[N_PLAYER][3] % 100) / 10;
            PSC[N_PLAYER][6] = PSC[N_PLAYER][3] % 10;
        } else {
            if (PSC[N_PLAYER][3] >= PSC[N_PLAYER][N_THROW]) {
                if (PSC[N_PLAYER][3] - PSC[N_PLAYER][N_THROW] == 1) {
                    overFlag = true;
                } else {
                    if ((PSC[N_PLAYER][3] == PSC[N_PLAYER][N_THROW]) && (!doubleFlag)) {
                        overFlag = true;
                    } else {
                        overFlag = false;
                        PSC[N_PLAYER][3] -= PSC[N_PLAYER][N_THROW];
                        PSC[N_PLAYER][4] = PSC[N_PLAYER][3] / 100;
                        PSC[N_PLAYER][5] = (PSC[N_PLAYER][3] % 100) / 10;
                        PSC[N_PLAYER][6] = PSC[N_PLAYER][3] % 10;
                    }
                }
            } else {
                overFlag = true;
            }
        }

        int a2 = 0;
        int b2 = 0;
        short[][] udpre = {
                {50, 25, 20, 10},
                {50, 25, 20, 10},
                {255, 220, 255, 0},
                {255, 255, 255, 0},

                {50, 25, 20, 10},
                {50, 25, 19, 9},
                {255, 220, 255, 0},
                {255, 255, 0, 0},

                {50, 25, 20, 10},
                {50, 25, 20, 239},
                {255, 255, 255, 255},
                {255, 255, 255, 255},

                {50, 25, 20, 10},
                {50, 25, 239, 0},
                {255, 255, 255, 0},
                {255, 255, 255, 0}
        };


        if ((Tempscore & 1) == 0) {
            if ((PSC[N_PLAYER][3] & 1) == 0) {
                a = 0;
            } else {
                a = 8;
            }
        } else {
            if ((PSC[N_PLAYER][3] & 1) == 0) {
                a = 4;
            } else {
                a = 12;
            }
        }

        if (Tempscore >= 101) {
            b2 = 0;
        }
        if ((Tempscore >= 61) && (Tempscore <= 100)) {
            b2 = 1;
        }
        if ((Tempscore >= 41) && (Tempscore <= 60)) {
            b2 = 2;
        }
        if ((Tempscore >= 0) && (Tempscore <= 40)) {
            b2 = 3;
        }

        if (((a + b2) != 2) && ((a + b2) != 6) &&
                ((a + b2) != 9) && ((a + b2) != 13)) {
        } else {
            switch (a + b2) {
                case 2:
                    if (PSC[N_PLAYER][3] <= udpre[2][1] - 180) {
                        pretemp++;
                        setState(S_THROWDARTS);
                        return;
                    }
                    break;
                case 6:
                    if (PSC[N_PLAYER][3] <= udpre[6][1] - 180) {
                        pretemp++;
                        setState(S_THROWDARTS);
                        return;
                    }
                    break;
                case 9:
                    if (PSC[N_PLAYER][3] <= udpre[9][3] - 180) {
                        pretemp--;
                        setState(S_THROWDARTS);
                        return;
                    }
                    break;
                case 13:
                    if (PSC[N_PLAYER][3] <= udpre[13][2] - 180) {
                        setState(S_THROWDARTS);
                        return;
                    }
                    break;
            }
        }
        if (PSC[N_PLAYER][N_THROW] >= 0) {
            a2 = -2;
        }
        if (PSC[N_PLAYER][N_THROW] >= udpre[a + b2][3]) {
            a2 = -1;
        }
        if (PSC[N_PLAYER][N_THROW] >= udpre[a + b2][2]) {
            a2 = 0;
        }
        if (PSC[N_PLAYER][N_THROW] >= udpre[a + b2][1]) {
            a2 = 1;
        }
        if (PSC[N_PLAYER][N_THROW] >= udpre[a + b2][0]) {
            a2 = 2;
        }
        pretemp += a2;
        setState(S_THROWDARTS);
    }

    public void SetCursorRotation() {
        int s = 20;

        int a = ((((pre[N_PLAYER] + 100) / 8) + 4) * 10) / s;
        int b = (((pre[N_PLAYER] * pre[N_PLAYER]) / 400 + 40) * 8) / s;
        wobbleAngle = (wobbleAngle + a) % 360;
        pulseAngle = (pulseAngle + b) % 360;
        a = (wobbleAngle * 4096) / 360;
        b = (pulseAngle * 4096) / 360;

        int e = 5;
        int cs = cos(b);
        int sn = sin(a);
        int mo = ((((cs * (pre[N_PLAYER] + 100) * (10 - level[N_PLAYER])) / e) / 8) / 4096);

        LocXtemp = (cos(a) * mo) / 4096 + cursor[N_PLAYER][0];
        LocYtemp = (sn * mo) / 4096 + cursor[N_PLAYER][1];

    }

    public void uuidcheck() {
    }

    public void downloadSP(int page) throws Exception {
    }

    public int readInt(DataInputStream in) throws Exception {
        int k = 0;
        int a = 0;
        do {
            k = k * 256;
            k += readByte(in);
            a++;
        } while (a != 4);
        return k;
    }

    public int readByte(DataInputStream in) throws Exception {
        byte _b = in.readByte();
        if (_b >= 0)
            return _b;
        else
            return 256 + _b;
    }

    private void U_Set2(int idx, short unit, int fr) {
        int k;
        int m = 13;

        int max = idx + 3 + N_PLAYDARTS;
        int min = idx + N_PLAYDARTS;

        for (k = 0; k < 8; k++) {
            if (ATB[min][0] < ATB[max][0]) {
                UNIT[unit][k] = ATB[min][k] + ((ATB[max][k] - ATB[min][k]) / m) * fr;
            } else {
                UNIT[unit][k] = ATB[min][k] - ((ATB[min][k] - ATB[max][k]) / m) * fr;
            }
        }
    }

    private void DrawModel2(Graphics g, int idx, short unit) {
        System.gc();

        if (UNIT[unit][3] <= 1) {
            return;
        }

        if (se3dFlg) {
            Graphics3D g3d = new Graphics3D();
            layout.setScale(UNIT[unit][3], UNIT[unit][3]);
            layout.setCenter(UNIT[unit][6], UNIT[unit][7]);

            xtrans.rotationX(UNIT[unit][0]);
            ytrans.rotationY(UNIT[unit][1]);
            ztrans.rotationZ(UNIT[unit][2]);

            ytrans.mul(xtrans);
            ztrans.mul(ytrans);

            ztrans.m03 = 0;
            ztrans.m13 = 0;
            ztrans.m23 = 0;

            position = new Vector3D(0, 0, 0);
            look = new Vector3D(UNIT[unit][4], UNIT[unit][5], -4096);
            up = new Vector3D(0, 4096, 0);

            // 視線ローテーション
            if (RotationBarOn) {
                layout.setPerspective(1, 30000, 512);
                layout.setCenter(getWidth() / 2, getHeight() / 2);

                xtrans = new AffineTrans();
                ytrans = new AffineTrans();
                ztrans = new AffineTrans();

                xtrans.setIdentity();
                ytrans.setIdentity();
                ztrans.setIdentity();

                xtrans.rotationX(0);
                ytrans.rotationY(0);
                ztrans.rotationZ(0);

                ytrans.mul(xtrans);
                ztrans.mul(ytrans);

                ztrans.m03 = 0;
                ztrans.m13 = 0;
                ztrans.m23 = 0;

                lookx -= plus;
                lookz += plus;

                if (lookz > 700) {
                    lookx = 500;
                    lookz = 700;
                    plusFlg = false;
                }
                if (lookz < -200) {
                    lookx = 1400;
                    lookz = -200;
                    plusFlg = true;
                }
                if (plusFlg) {
                    plus = 10;
                } else {
                    plus = -10;
                }

                position = new Vector3D(-140, -30, -300);
                look = new Vector3D(lookx, 0, lookz);
                up = new Vector3D(0, 4096, 0);
            }

            AffineTrans t2 = new AffineTrans();
            t2.lookAt(position, look, up);

            trans.mul(t2, ztrans);

            layout.setAffineTrans(trans);

            try {
                // ダーツの位置
                d_figure[idx].setPosture(d_motion[0], 0, 0);

                g3d.bind(g);

                // 背景表示
                if (RotationBarOn) {
                    g3d.drawFigure(d_figure[1], 0, 0, layout, effect);
                    g3d.drawFigure(d_figure[0], 0, 0, layout, effect);
                } else {
                    g3d.drawFigure(d_figure[idx], 0, 0, layout, effect);
                }

                g3d.release(g);

            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    public void ReadBGM(int id) {
    }

    public void playBGM(int se) {
        sysout("play bgm");
        if (!SoundON) {
            if (bgmSound != null) {
                stopBGM();
            }
            return;
        }
        if (bgmSound != null) {
            try {
                bgmSound.start();
                SndNowBGM = true;
                NowBGM = true;
            } catch (MediaException e) {
            }
        }
    }

    private void stopBGM() {
        sysout("stop bgm");
        if (bgmSound != null) {
            try {
                bgmSound.stop();
            } catch (MediaException e) {
            }
        }
    }

    public void MiddleInit() {

        int a;

        MiddleThrow = true;
        NowNET = false;
        NowHIT = false;
        NowSHOT = false;
        OneThrow = true;
        middleMode = true;
        ThrowDarts = true;
        finishOn = false;
        nextPlayer = true;
        N_PLAYER = 0;
        N_SET = 0;
        N_THROW = 0;
        PLAYERLIST[0] = 1;
        level[0] = PlayerLevel;
        pretemp = 0;
        for (a = 0; a < 4; a++) {
            cursor[a][1] = cursor[a][0] = 50;
        }
        for (a = 0; a < 3; a++) {
            UNIT[U_Darts[a]][3] = 1;
        }
        for (a = 0; a < 6; a++) {
            N_FRAME[a] = 0;
        }
        N_PLAYDARTS = 0;
        msg = "";
        return;

    }

    public void SetATB() {
        ATB[11][6] = ATB[10][6] =
                ATB[9][6] = ATB[5][6] =
                        ATB[4][6] = ATB[3][6] = DP_W / 2;
        ATB[11][7] = ATB[10][7] =
                ATB[9][7] = ATB[5][7] =
                        ATB[4][7] = ATB[3][7] = DP_H / 2;
        ATB[0][6] = DP_W / 2;
        ATB[1][6] = DP_W / 2 + 13;
        ATB[2][6] = DP_W / 2 + 260;
        ATB[6][6] = DP_W / 2;
        ATB[7][6] = DP_W / 2 - 13;
        ATB[8][6] = DP_W / 2 + 26;
        ATB[0][7] = DP_H / 2 - 312;  //13*24;
        ATB[1][7] = DP_H / 2 - 39;
        ATB[2][7] = DP_H / 2 - 13;
        ATB[6][7] = DP_H / 2 + 52;
        ATB[7][7] = DP_H / 2 - 13;
        ATB[8][7] = DP_H / 2 - 13;
    }

    public void ThrowDartsInit() {
        int k;

        SleepingNow = SleepingPoly;
        ThrowDarts = false;
        for (k = 0; k < 6; k++) {
            N_FRAME[k] = 0;
        }
        for (k = 0; k < 3; k++) {
            pri[1][k] = 200;
            pri[0][k] = k;
        }
        if (N_PLAYDARTS == 0) {
            for (k = 0; k < N_THROW + 1; k++) {
                pri[1][k] = LocY[k];
            }
            for (int i = 0; i < 2; i++) {
                for (int j = 0; j < 2; j++) {
                    if (pri[1][j] < pri[1][j + 1]) {
                        int b = pri[1][j];
                        pri[1][j] = pri[1][j + 1];
                        pri[1][j + 1] = b;
                        b = pri[0][j];
                        pri[0][j] = pri[0][j + 1];
                        pri[0][j + 1] = b;
                    }
                }
            }
        } else {
            for (k = 0; k < N_THROW + 1; k++) {
                pri[1][k] = LocX[k];
            }
            for (int i = 0; i < 2; i++) {
                for (int j = 0; j < 2; j++) {
                    if (pri[1][j] > pri[1][j + 1]) {
                        int b = pri[1][j];
                        pri[1][j] = pri[1][j + 1];
                        pri[1][j + 1] = b;
                        b = pri[0][j];
                        pri[0][j] = pri[0][j + 1];
                        pri[0][j + 1] = b;
                    }
                }
            }
        }
    }

    public void AdjInit() {
        AdjX = 47;
        AdjY = 47;

        switch (MachineNum) {
            case 0:
                switch (N_PLAYDARTS) {
                    case 0:
                        AdjX -= 4;
                        AdjY += 16;
                        break;
                    case 1:
                        AdjX--;
                        break;
                    case 2:
                        AdjX += 30;
                        break;
                }
                break;
            case 1:
                switch (N_PLAYDARTS) {
                    case 0:
                        AdjY += 15;
                        break;
                    case 2:
                        AdjX += 31;
                        AdjY++;
                        break;
                }
                break;
        }

    }

    private void comshift() {

        sysout("COM SHIFT");

        switch (COM_RANK) {
            case 0:
                switch (random(5)) {
                    case 0:
                        LocX[N_THROW] += random(13);
                        LocY[N_THROW] += random(13);
                        break;
                    case 1:
                        LocX[N_THROW] += random(13);
                        LocY[N_THROW] -= random(13);
                        break;
                    case 2:
                        LocX[N_THROW] -= random(13);
                        LocY[N_THROW] -= random(13);
                        break;
                    case 3:
                        LocX[N_THROW] -= random(13);
                        LocY[N_THROW] += random(13);
                        break;
                    case 4:
                        LocX[N_THROW] -= random(7);
                        LocY[N_THROW] += random(7);
                        break;
                }
                break;
            case 1:
                switch (random(5)) {
                    case 0:
                        LocX[N_THROW] += random(10);
                        LocY[N_THROW] += random(10);
                        break;
                    case 1:
                        LocX[N_THROW] += random(10);
                        LocY[N_THROW] -= random(10);
                        break;
                    case 2:
                        LocX[N_THROW] -= random(10);
                        LocY[N_THROW] -= random(10);
                        break;
                    case 3:
                        LocX[N_THROW] -= random(10);
                        LocY[N_THROW] += random(10);
                        break;
                    case 4:
                        LocX[N_THROW] -= random(5);
                        LocY[N_THROW] += random(5);
                        break;
                }
                break;
            case 2:
                switch (random(4)) {
                    case 0:
                        LocX[N_THROW] += random(7);
                        LocY[N_THROW] += random(7);
                        break;
                    case 1:
                        LocX[N_THROW] += random(7);
                        LocY[N_THROW] -= random(7);
                        break;
                    case 2:
                        LocX[N_THROW] -= random(7);
                        LocY[N_THROW] -= random(7);
                        break;
                    case 3:
                        LocX[N_THROW] -= random(7);
                        LocY[N_THROW] += random(7);
                        break;
                }
                break;
        }
    }

    public void checkSound() {
        if (--SoundWait <= 0) {
            SoundWait = 0;
        }

        if (!SoundON) {
            SndNowHIT = false;
        }

        if (SoundON && SoundWait == 0) {
            if (SndNowHIT) {
                try {
                    hitSound.start();
                } catch (MediaException e) {
                }
                SoundWait = 5;
                return;
            }
            if (SndNowNET) {
                SoundWait = 5;
                return;
            }
            if (SndNowSHOT) {
                try {
                    flySound.start();
                } catch (MediaException e) {
                }
                SoundWait = 5;
                return;
            }
            if (SndNowCLICK) {
                SoundWait = 5;
                return;
            }
            if (SndNowBGM) {
                try {
                    bgmSound.start();
                } catch (MediaException e) {
                }
                SoundWait = 5;
                return;
            }
        }
    }

    public void playerUpdate(Player player, String event, Object data) {
        if(!SoundON) return;

        if(player == hitSound && event == PlayerListener.END_OF_MEDIA) SndNowHIT = false;
        if(player == flySound){
        }
        if(player == bgmSound && event == PlayerListener.END_OF_MEDIA){
            NowBGM = false;
            // Restart the BGM on screens that loop it
            if (screen == S_LOADING || screen == S_TITLE ||
                screen == S_SELGAME ||
                screen == S_LANG ||
                screen == S_SEL_P ||
                screen == S_C_DIFF ||
                screen == S_FIRST ||
                screen == S_VS_NUM ||
                screen == S_VS_FIRST ||
                screen == S_EXIT1 ||
                screen == S_EXIT2 ||
                screen == S_EXIT3 ||
                screen == S_HELP1 ||
                screen == S_INFO ||
                screen == S_HELP_TXT1 ||
                screen == S_DRAW ||
                screen == S_RETRY_CHK){
			 sysout("bgm loop start");
            SndNowBGM = true;
            NowBGM = true;
            playBGM(0);
        }
       }
    }

    // Receive command event
    public void commandAction(Command c,Displayable displayable) {
        if (c == this.rightCommand) processEvent(KEY_PRESSED_EVENT, SOFT_KEY2);
        else if (c == this.leftCommand) processEvent(KEY_PRESSED_EVENT, SOFT_KEY1);
    }

    // Event processing
    protected void keyPressed(int keyCode) {
        GCKeyCountSBD = 0;
        if (screen == S_TITLE) processEvent(KEY_PRESSED_EVENT, keyCode);
    }

    // KEYRELEASED ========================================================
    protected void keyReleased(int keyCode) {
        if (keyCode == -5 || keyCode == 53) {
            shootPressed = false;
        }
    }

    // PROCESSEVENT =======================================================
    // Handles one key or soft key press on the current screen; a release changes nothing
    private void processEvent(int event, int keyCode) {
        if (event != KEY_PRESSED_EVENT) return;
        // UP and DOWN move over a menu's items; on the stop and quit windows LEFT and RIGHT too
        int items = 0;
        switch (screen) {
        case S_SELGAME:
        case S_LANG:
            items = 5;
            break;
        case S_HELP1:
            items = HELP_NUM_MAX + 1;
            break;
        case S_C_DIFF:
            items = 4;
            break;
        case S_SEL_P:
        case S_VS_NUM:
            items = 3;
            break;
        case S_EXIT1:
        case S_EXIT3:
            if (keyCode == LEFT) keyCode = UP;
            if (keyCode == RIGHT) keyCode = DOWN;
            // Falls through: Cancel and OK are a menu of two
        case S_FIRST:
        case S_VS_FIRST:
        case S_RETRY_CHK:
        case S_DRAW:
            items = 2;
            break;
        }
        if (items > 0 && keyCode == UP && SEL_MENU > 0) SEL_MENU--;
        if (items > 0 && keyCode == DOWN && SEL_MENU < items - 1) SEL_MENU++;

        switch (screen) {
        case S_TITLE:
            // The quit window's buttons come with loading, so Exit ends the MIDlet at once
            if (keyCode == SOFT_KEY2) {
                app.terminate();
            } else {
                setState(S_LOADING);
                // The press is used up: its polled FIRE must not also choose on the main menu
                GCKeyFireFlg = true;
            }
            break;
        case S_SELGAME:
            if (keyCode == SOFT_KEY1) openInfo();
            if (keyCode == SOFT_KEY2) openWindow(S_EXIT3);
            if (keyCode != -5) break;
            // On a first start in an unknown language the language list is drawn over the menu
            if (NoLangFlg) {
                chooseLanguage();
                break;
            }
            switch (SEL_MENU) {
            case 0:
                GAME_MODE = GAME_PRACTICE;
                openMenu(S_SEL_P);
                break;
            case 1:
                GAME_MODE = GAME_COMGAME;
                openMenu(S_C_DIFF);
                break;
            case 2:
                GAME_MODE = GAME_VSGAME;
                openMenu(S_VS_NUM);
                break;
            case 3:
                SoundON = !SoundON;
                saveSettings();
                playBGM(0);
                break;
            case 4:
                openMenu(S_LANG);
                break;
            }
            break;
        case S_SEL_P:
            if (keyCode == SOFT_KEY2) openMainMenu();
            if (keyCode != -5) break;
            PRACT2 = SEL_MENU == 1;
            PRACT3 = SEL_MENU == 2;
            lastScreen = S_SEL_P;
            startGame(S_INITGAME);
            break;
        case S_C_DIFF:
            if (keyCode == SOFT_KEY2) openMainMenu();
            if (keyCode != -5) break;
            COM_RANK = (short) (SEL_MENU + 1);
            PLAYERCOUNT = 2;
            openMenu(S_FIRST);
            break;
        case S_VS_NUM:
            if (keyCode == SOFT_KEY2) openMainMenu();
            if (keyCode != -5) break;
            PLAYERCOUNT = SEL_MENU + 2;
            if (PLAYERCOUNT == 2) {
                openMenu(S_VS_FIRST);
                break;
            }
            for (int i = 0; i < 4; i++) {
                PLAYERLIST[i] = i + 1;
            }
            lastScreen = S_VS_NUM;
            startGame(S_INITGAME);
            break;
        case S_FIRST:
        case S_VS_FIRST:
            if (keyCode == SOFT_KEY2) openMenu(screen == S_FIRST ? S_C_DIFF : S_VS_NUM);
            if (keyCode != -5) break;
            // 0 coin toss, 1 bull's-eye: processSRInit starts the one chosen
            lastMenu = SEL_MENU;
            startGame(S_R_INIT);
            break;
        case S_COIN:
            setState(S_PLAY_C);
            break;
        case S_LANG:
            if (keyCode == SOFT_KEY2) openMainMenu();
            if (keyCode == -5) chooseLanguage();
            break;
        case S_INFO:
            if (keyCode == SOFT_KEY1) openMenu(S_HELP1);
            if (keyCode == SOFT_KEY2) openMainMenu();
            break;
        case S_HELP1:
            if (keyCode == SOFT_KEY2) openInfo();
            if (keyCode != -5) break;
            textHelp = getHelp(stNumLanguage + "/help" + (SEL_MENU + 1) + ".txt");
            for (int i = 0; i < HELP_TEXT_LINE; i++) {
                textHelpBuf[i] = null;
            }
            prepareHelp();
            lineHelpText = 0;
            setState(S_HELP_TXT1);
            break;
        case S_HELP_TXT1:
            // One font row at a time, while more text lies below, and no further up than the top
            if (keyCode == DOWN && lineHelpFlg) lineHelpText -= FONTSIZEH;
            if (keyCode == UP && lineHelpText < 0) lineHelpText += FONTSIZEH;
            if (keyCode == SOFT_KEY2) setState(S_HELP1);
            break;
        case S_SBD:
        case S_PLAY_M:
            // The arrows move the aim within the grid; FIRE is turned into a throw by process()
            if (keyCode == LEFT && cursor[N_PLAYER][0] > 0) cursor[N_PLAYER][0]--;
            if (keyCode == RIGHT && cursor[N_PLAYER][0] < 100) cursor[N_PLAYER][0]++;
            if (keyCode == UP && cursor[N_PLAYER][1] > 0) cursor[N_PLAYER][1]--;
            if (keyCode == DOWN && cursor[N_PLAYER][1] < 100) cursor[N_PLAYER][1]++;
            if (keyCode == SOFT_KEY1) BluePrintFlg = !BluePrintFlg;
            if (keyCode == SOFT_KEY2) openWindow(S_EXIT1);
            break;
        case S_EXIT1:
        case S_EXIT3:
            if (keyCode != -5) break;
            if (SEL_MENU == 0) {
                // Cancel: back to the screen and labels the window was opened over, with the fire
                // press that chose Cancel released so that it throws no dart
                setState(lastScreen);
                setSoftLabel1(lastSoftLabel1);
                setSoftLabel2(lastSoftLabel2);
                keyReleased(-5);
            } else if (screen == S_EXIT1) {
                openMainMenu();
            } else {
                app.terminate();
            }
            break;
        case S_RETRY_CHK:
        case S_DRAW:
            if (keyCode != -5) break;
            // Only Menu is offered in ranking mode
            if (SEL_MENU == 0 && !rankingMode) {
                // A finished VS game starts again from its menu, which opens with Back
                lastScreen = screen;
                openMenu(S_INITGAME);
            } else {
                openMainMenu();
            }
            break;
        }
    }

    // Opens a sub-menu at its first item
    private void openMenu(short s) {
        setState(s);
        SEL_MENU = 0;
        setSoftLabel1(LABEL_EMPTY);
        setSoftLabel2(LABEL_BACK);
    }

    private void openMainMenu() {
        setState(S_SELGAME);
        SEL_MENU = 0;
        setSoftLabel1(LABEL_INFO);
        setSoftLabel2(LABEL_QUIT);
    }

    private void openInfo() {
        setState(S_INFO);
        setSoftLabel1(LABEL_HELP);
        setSoftLabel2(LABEL_BACK);
    }

    // Switches the texts to the chosen language, keeps it in the settings and shows the main menu
    // in it, soft labels included
    private void chooseLanguage() {
        stNumLanguage = stLang[SEL_MENU];
        NoLangFlg = false;
        loadResourceText();
        saveSettings();
        openMainMenu();
    }

    // Opens the stop or quit window over the current screen, on Cancel; the soft keys are hidden
    // and remembered in lastSoftLabel1 and 2
    private void openWindow(short s) {
        lastScreen = screen;
        setState(s);
        SEL_MENU = 0;
        setSoftLabel1(LABEL_EMPTY);
        setSoftLabel2(LABEL_EMPTY);
    }

    // Leaves a menu for a game screen; SEL_MENU is back on the first item for the results
    private void startGame(short s) {
        setState(s);
        SEL_MENU = 0;
    }

    /**** Game Control *****/
    // Polls the key states and turns them into press/release events
    public void GCKeyState() {

        int xstate=getKeyStates();

        // Key repeat is allowed except on these screens
        if(screen != S_SELGAME &&
            screen != S_LANG &&
            screen != S_SEL_P &&
            screen != S_C_DIFF &&
            screen != S_FIRST &&
            screen != S_VS_NUM &&
            screen != S_VS_FIRST &&
            screen != S_EXIT1 &&
            screen != S_EXIT2 &&
            screen != S_EXIT3 &&
            screen != S_COIN &&
            screen != S_PLAY_C &&
            screen != S_PLAY_M &&
            screen != S_HELP1 &&
            screen != S_INFO &&
            screen != S_HELP_TXT1 &&
            screen != S_SBD &&
            screen != S_DRAW &&
            screen != S_RETRY_CHK)
            GCKeyPressedFlg = true;
        else GCKeyPressedFlg = false;
       
       //Long-press check
       if(xstate > 0) GCKeyCountSBD++;
       else GCKeyCountSBD = 0;

       if(screen == S_SBD && GCKeyCountSBD > GCKeyCountSBDMax) GCKeyPressedFlg = true;

       if (screen == S_PLAY_M && GCKeyCountSBD > GCKeyCountSBDMax)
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
            if (GCKeyFireFlg == false) {
                keyCode = -5;
                keyEvent = 0;
                shootPressed = true;
                GCKeyFireFlg = true;
            }
        }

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
		InputStream mainFilestream = app.getClass().getResourceAsStream(aResourceFile);
		if (null == mainFilestream) {
			return "Help is not available: text not found.";
		}

		ByteArrayOutputStream mainBuf = new ByteArrayOutputStream(500);
		try
		{
			byte[] tmpBuf = new byte[100];
			int len = mainFilestream.read(tmpBuf);
			// The bytes are gathered first and decoded once, so a multibyte UTF-8 character that
			// two 100-byte reads split is decoded whole.
			while( len > 0 ) {
				mainBuf.write( tmpBuf, 0, len );
				len = mainFilestream.read(tmpBuf);
			}
			mainFilestream.close();
			result = new String( mainBuf.toByteArray(), "UTF-8" );
		} catch(IOException ie) {
			return "Help is not available: error reading text.";
		}
			
		return result;
	}
	
    // Word-wraps textHelp into rows of textHelpBuf; '#' forces a line break
    private void prepareHelp() {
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
			// The nearer of the next space and the next '#' ends the word; indexOf returns -1 for a
			// separator that no longer follows, so a '#' wins only when one is found.
			if(sharpPos != -1 && (headPos > sharpPos || headPos == -1)) spacePos = sharpPos;
			if(spacePos == -1) spacePos = textHelp.length();
				
			aStr = textHelp.substring(tailPos, spacePos);
            
            // Check if word fits into row
     		if (DP_W - 10 >= (font.stringWidth(tmpBuf.toString())+ (" ").length() + font.stringWidth(aStr))) {
					
			// Create word
			tmpBuf.append(" ");
			tmpBuf.append(aStr);
					
			if (spacePos == sharpPos){
				tailPos = spacePos + ("#").length();
			} else {
				tailPos = spacePos + (" ").length();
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
			textHelpBuf[scrRow/FONTSIZEH] = "";
			textHelpBuf[scrRow/FONTSIZEH] = aBigStr;
			aw = scrRow + FONTSIZEH;
		} else {
			aStr = aBigStr.substring(helpPos, bi);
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
            if (stNumLanguage == null) stNumLanguage = "";

            // microedition.locale may return a tag such as "en-US", or nothing, which matches none
            // of these and so falls back to English.
            if (stNumLanguage.equals("en") || stNumLanguage.equals("fr") || 
                stNumLanguage.equals("de") || stNumLanguage.equals("it") || stNumLanguage.equals("es")) {
                // Supported language
                NoLangFlg = false;
            } else {
                stNumLanguage = "en";    // If apparently unsupported preference, use English
                NoLangFlg = true;// For No Language Menu
            }
        }
		  //**************** LOAD TEXT **********/
		  LoadText lt = new LoadText(app);

		    // Text of the language in use
		  LoadText.s = lt.getTextData(stNumLanguage + "/TextData.txt");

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
          TX_CHINESE = lt.LoadTextRead();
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
