import com.mascotcapsule.micro3d.v3.ActionTable;
import com.mascotcapsule.micro3d.v3.AffineTrans;
import com.mascotcapsule.micro3d.v3.Effect3D;
import com.mascotcapsule.micro3d.v3.Figure;
import com.mascotcapsule.micro3d.v3.FigureLayout;
import com.mascotcapsule.micro3d.v3.Graphics3D;
import com.mascotcapsule.micro3d.v3.Vector3D;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

public class DartsCanvas extends GameCanvas implements CommandListener, PlayerListener {
    private static short MachineNum;
    public int SleepingNow;
    public int SleepingPoly;
    private static boolean PRACT3 = false;
    private static boolean SoundON = false;
    private static boolean MiddleThrow = true;
    private static final int[] OtherIndex = new int[16];
    private static boolean se3dFlg = true;
    private static Figure[] d_figure;
    private static ActionTable[] d_motion;
    private int ab;
    private int bb;
    private short PlayerLevel;
    private int N_GAMESCORE;
    private short[] level;
    private int[] pre;
    private int pretemp;
    private static int LocXtemp;
    private static int LocYtemp;
    private static int[] LocX = {0, 0, 0};
    private static int[] LocY = {0, 0, 0};
    private static int AdjX;
    private static int AdjY;
    private static boolean middleMode = false;
    Player hitSound;
    Player flySound;
    Player bgmSound;
    private static int SoundWait = 0;
    private static short N_PLAYDARTS = 0;
    private static int[][] UNIT = {{0, 0, 0, 1, 0, 0, 0, 0}, {0, 0, 0, 1, 0, 0, 0, 0}, {0, 0, 0, 1, 0, 0, 0, 0}, {0, 0, 0, 1, 0, 0, 0, 0}};
    private static String msg = "";
    private static int DP_H;
    private static int DP_W;
    private static boolean RotationBarOn = false;
    private int lookx;
    private int lookz;
    private int plus;
    private boolean plusFlg;
    private static boolean doubleFlag = false;
    private static boolean overFlag = false;
    private static boolean finishOn = false;
    private static int[] PLAYERLIST = {5, 5, 5, 5};
    private static short COM_RANK;
    private static int N_THROW;
    private static int N_SET = 0;
    private static int N_PLAYER;
    private static boolean nextPlayer = true;
    private static int Tempscore = 0;
    private static boolean[] scoreNet = {false, false, false};
    private static int[][] PSC = {{0, 0, 0, 501, 5, 0, 1, 0}, {0, 0, 0, 501, 5, 0, 1, 0}, {0, 0, 0, 501, 5, 0, 1, 0}, {0, 0, 0, 501, 5, 0, 1, 0}};
    private static int[][] cursor = {{50, 50}, {50, 50}, {50, 50}, {50, 50}};
    private static int[] N_FRAME = {0, 0, 0, 0, 0, 0};
    private static final short[] U_Darts = {0, 1, 2};
    AffineTrans xtrans;
    AffineTrans ytrans;
    AffineTrans ztrans;
    AffineTrans trans;
    Vector3D position;
    Vector3D look;
    Vector3D up;
    FigureLayout layout;
    Effect3D effect;
    private boolean OneThrow;
    private static boolean ThrowDarts = true;
    int[][] pri;
    private static boolean SndNowNET = false;
    private static boolean SndNowHIT = false;
    private static boolean SndNowBGM = false;
    private static boolean SndNowSHOT = false;
    private static boolean SndNowCLICK = false;
    private static boolean NowNET = false;
    private static boolean NowHIT = false;
    private static boolean NowBGM = false;
    private static boolean NowSHOT = false;

    public void  ScoreOperation(int hoge1, int hoge2) {

        InputStream in = null;
        int add = 0;
        int buf = 0;
        int a = 0, b = 0, c = 0, d = 0;

        byte[] ptr = null;

        if (hoge1 < 0) {
            hoge1 = 0;
        }
        if (hoge1 > 99) {
            hoge1 = 99;
        }

        if (hoge2 < 0) {
            hoge2 = 0;
        }
        if (hoge2 > 99) {
            hoge2 = 99;
        }

        try {
            in = getClass().getResourceAsStream("/I95cl");

            // Clamping both inputs to 0..99 keeps the skip offset within a 100x100 block starting
            // at OtherIndex[1]; e.g. hoge1=12, hoge2=34 reads the byte at OtherIndex[1] + 3412.
            in.skip(OtherIndex[1] + (hoge1 + (hoge2 * 100)));

            ptr = new byte[1];
            in.read(ptr);

            in.close();
        } catch (IOException e) {
            sysout(e.getMessage());
            e.printStackTrace();
            ptr = null;
        }

        // If the resource read fails, ptr is null here and this line throws NullPointerException,
        // so the catch block does not make the method continue.
        a = (char) (ptr[0]);
        // The low 5 bits give a base value of 0..31.
        b = a & 0x1f;
        // Bits 5-6 give a multiplier of 0..3, and a multiplier of 2 is what marks a double; e.g.
        // 0x54 gives b=20, c=2, d=0, a score of 40 with doubleFlag set.
        c = ((a >> 5) & 0x3);
        // Bit 7 marks a cell where the dart may fall out; on such a cell about 5 in 100 throws
        // score 0 and set scoreNet for this throw.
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

        // Each player's PSC row holds the three throw scores at 0..2, the running total at 3, the
        // hundreds, tens and units digits of the total at 4..6, and an unread value at 7.
        PSC[N_PLAYER][N_THROW] = a;
        N_GAMESCORE = PSC[N_PLAYER][0] + PSC[N_PLAYER][1] + PSC[N_PLAYER][2];

        // In PRACT3 the total counts up, and the digit slots are recomputed after every throw.
        if (PRACT3) {
            PSC[N_PLAYER][3] += PSC[N_PLAYER][N_THROW];
            PSC[N_PLAYER][4] = PSC[N_PLAYER][3] / 100;
            PSC[N_PLAYER][5] = (PSC[N_PLAYER][3] % 100) / 10;
            PSC[N_PLAYER][6] = PSC[N_PLAYER][3] % 10;
        } else {
            // Otherwise the total counts down. The throw is refused, with overFlag set and the
            // total unchanged, if it would leave 1, if it would go below 0, or if it reaches
            // exactly 0 without a double. Only a valid double finish brings the total to 0.
            if (PSC[N_PLAYER][3] >= PSC[N_PLAYER][N_THROW]) {
                if (PSC[N_PLAYER][3] - PSC[N_PLAYER][N_THROW] == 1) {
                    overFlag = true;
                } else {
                    if ((PSC[N_PLAYER][3] == PSC[N_PLAYER][N_THROW]) && (!doubleFlag)) {
                        overFlag = true;
                    } else {
                        overFlag = false;
                        PSC[N_PLAYER][3] -= PSC[N_PLAYER][N_THROW];
                        // Example: a total of 137 gives digits 1, 3, 7.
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


        // The row group of udpre is chosen from the parity of Tempscore and of the new total: 0
        // for even/even, 4 for odd/even, 8 for even/odd, 12 for odd/odd.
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

        // b2 picks one row inside the group by Tempscore band: 101 and up, 61..100, 41..60 and
        // 0..40. A negative Tempscore leaves b2 at 0.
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

        // Only rows 2, 6, 9 and 13 have a special check. Each compares the total with a row entry
        // minus 180, and when the check passes, pretemp is changed by +1, +1, -1 or 0 before the
        // early return. Otherwise the method falls through to the threshold scoring.
        if (((a + b2) != 2) && ((a + b2) != 6) &&
                ((a + b2) != 9) && ((a + b2) != 13)) {
        } else {
            switch (a + b2) {
                case 2:
                    if (PSC[N_PLAYER][3] <= udpre[2][1] - 180) {
                        pretemp++;
                        setState((short) 125);
                        return;
                    }
                    break;
                case 6:
                    if (PSC[N_PLAYER][3] <= udpre[6][1] - 180) {
                        pretemp++;
                        setState((short) 125);
                        return;
                    }
                    break;
                case 9:
                    if (PSC[N_PLAYER][3] <= udpre[9][3] - 180) {
                        pretemp--;
                        setState((short) 125);
                        return;
                    }
                    break;
                case 13:
                    if (PSC[N_PLAYER][3] <= udpre[13][2] - 180) {
                        setState((short) 125);
                        return;
                    }
                    break;
            }
        }
        // The thresholds are tested from the lowest to the highest, so the last one met wins. A
        // throw scores +2 at udpre[0] or more, +1 at [1], 0 at [2], -1 at [3] and -2 below that.
        // In rows where a threshold is 255 or more, that step can never be reached.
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
        setState((short) 125);
    }

    public void SetCursorRotation() {
        int s = 20;

        // Both angular speeds grow with the player's pre value. With s=20 and pre=0, a is
        // (12+4)*10/20 = 8 degrees and b is 40*8/20 = 16 degrees per call.
        int a = ((((pre[N_PLAYER] + 100) / 8) + 4) * 10) / s;
        int b = (((pre[N_PLAYER] * pre[N_PLAYER]) / 400 + 40) * 8) / s;
        ab = (ab + a) % 360;
        bb = (bb + b) % 360;
        // The angles are taken mod 360 and then scaled to 4096 units per turn, which is the scale
        // passed to sin and cos here.
        a = (ab * 4096) / 360;
        b = (bb * 4096) / 360;

        int e = 5;
        int cs = cos(b);
        int sn = sin(a);
        // The wobble radius grows with pre and shrinks as level rises toward 10, reaching 0 at
        // level 10. It is scaled by cos(b) so that it pulses. Dividing by 4096 undoes the
        // fixed-point factor of cs.
        int mo = ((((cs * (pre[N_PLAYER] + 100) * (10 - level[N_PLAYER])) / e) / 8) / 4096);

        // The cursor traces a Lissajous-like path around the player's aim point, the cursor cell.
        // Dividing by 4096 removes the fixed-point factor of the sine and cosine.
        LocXtemp = (cos(a) * mo) / 4096 + cursor[N_PLAYER][0];
        LocYtemp = (sn * mo) / 4096 + cursor[N_PLAYER][1];

    }

    public void uuidcheck() {
    }

    public void downloadSP(int mochi) throws Exception {
    }

    /**
     * This reads four bytes in big-endian order. Example: 00 00 01 02 gives 258.
     */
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

    /**
     * Converts the signed byte to the range 0..255.
     */
    public int readByte(DataInputStream in) throws Exception {
        byte _b = in.readByte();
        if (_b >= 0)
            return _b;
        else
            return 256 + _b;
    }

    private void U_Set2(int idx, short _p, int fr) {
        int k;
        int m = 13;

        // The start and end key frames are three ATB rows apart, offset by the current dart type.
        int max = idx + 3 + N_PLAYDARTS;
        int min = idx + N_PLAYDARTS;

        for (k = 0; k < 8; k++) {
            if (ATB[min][0] < ATB[max][0]) {
                // This interpolates over 13 steps, with fr expected in 0..13. Because the division
                // by m is done before the multiply, fr=13 can fall short of the end row by up to
                // 12.
                UNIT[_p][k] = ATB[min][k] + ((ATB[max][k] - ATB[min][k]) / m) * fr;
            } else {
                UNIT[_p][k] = ATB[min][k] - ((ATB[min][k] - ATB[max][k]) / m) * fr;
            }
        }
    }

    private void DrawModel2(Graphics g, int idx, short _p) {
        System.gc();

        // A scale of 1 or less means the dart is hidden, so nothing is drawn. MiddleInit sets this
        // scale to 1 to hide all three darts.
        if (UNIT[_p][3] <= 1) {
            return;
        }

        if (se3dFlg) {
            Graphics3D g3d = new Graphics3D();
            layout.setScale(UNIT[_p][3], UNIT[_p][3]);
            layout.setCenter(UNIT[_p][6], UNIT[_p][7]);

            layout.setCenter(UNIT[_p][6], UNIT[_p][7]);

            xtrans.rotationX(UNIT[_p][0]);
            ytrans.rotationY(UNIT[_p][1]);
            ztrans.rotationZ(UNIT[_p][2]);

            ytrans.mul(xtrans);
            ztrans.mul(ytrans);

            // The translation is cleared so that ztrans only rotates, and placement comes from the
            // camera set by lookAt.
            ztrans.m03 = 0;
            ztrans.m13 = 0;
            ztrans.m23 = 0;

            position = new Vector3D(0, 0, 0);
            look = new Vector3D(UNIT[_p][4], UNIT[_p][5], -4096);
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

            // The camera from lookAt is applied after the model rotation. The result is stored in
            // trans, which the layout uses.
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
        // When sound is off, this request stops any running music rather than starting it.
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
        // Middle mode has a single player, and level 0 takes the current PlayerLevel.
        PLAYERLIST[0] = 1;
        level[0] = PlayerLevel;
        pretemp = 0;
        for (a = 0; a < 4; a++) {
            cursor[a][1] = cursor[a][0] = 50;
        }
        for (a = 0; a < 3; a++) {
            // Setting the scale to 1 hides each dart until it is thrown again, as DrawModel2 skips
            // any scale of 1 or less.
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
        // These rows are centred on the display. The rest are the start and end frames of the dart
        // paths, offset from the centre.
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
            // Slots that have not been thrown yet get 200, so the sort puts them at one end.
            // pri[0] holds the dart indexes, which move along with their keys.
            pri[1][k] = 200;
            pri[0][k] = k;
        }
        if (N_PLAYDARTS == 0) {
            // With dart type 0, darts are ordered by LocY in descending order. Otherwise they are
            // ordered by LocX in ascending order. Two bubble passes are enough for three items.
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
        // The base offset is 47, with per-machine, per-dart-type adjustments. Any other MachineNum
        // keeps 47 and 47.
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

        // Lower COM_RANK values give a larger random miss. Rank 0 shifts by up to 12 pixels on
        // each axis and rank 2 by up to 6. Any other rank adds no miss.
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
        // Keeps the countdown at 0 or above. Each sound that plays waits 5 calls before the next
        // can start.
        if (--SoundWait <= 0) {
            SoundWait = 0;
        }

        if (!SoundON) {
            SndNowHIT = false;
        }

        // Only one sound starts per call, and the order of the checks sets the priority: hit, net,
        // shot, click, then music. The Snd flags are not cleared here, so they stay active until
        // the caller resets them.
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
}
