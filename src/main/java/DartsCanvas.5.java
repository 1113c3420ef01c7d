import com.mascotcapsule.micro3d.v3.ActionTable;
import com.mascotcapsule.micro3d.v3.Figure;
import com.mascotcapsule.micro3d.v3.Texture;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;
import javax.microedition.lcdui.CommandListener;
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

public class DartsCanvas extends GameCanvas
		implements CommandListener, PlayerListener
{


	private int[][] MachineMargin;
	private static short MachineNum = 0;

	private static int LastDay = 0;
	private static short RankingNum;
	private static boolean SoundON = false;

	private static boolean pcwin = false;

	private static final int FIG_MAX = 16;
	private static final int MOTION_MAX = 1;

	private static final int MAT = 0;
	private static final int BAR = 1;
	private static final int BALL = 2;
	private static final int COIN = 3;

	private static final int[] OtherIndex = new int[FIG_MAX];

	private static boolean se3dFlg = true;
	private static boolean seAmyFlg = true;

	private static Figure[] d_figure;
	private static ActionTable[] d_motion;
	private static Texture mat_dartTx;
	private static Texture bar_coinTx;

	private static int Wait3d = 0;
	private static final String fileName = "I95cl";

	private static Image[] d_image = new Image[27];

	private static Image[] p_image = new Image[5];

	private static final int MAX_DATA = 9;

	private static Image[] pb_image = new Image[5];

	private short PlayerLevel;
	private static long totalDarts;

	private int[] DATA;

	private short nextScreen;

	Player hitSound;
	Player selectSound;
	Player flySound;
	Player bgmSound;
	VolumeControl volumeCon;
	private int volumeInt;

	private static int[][] UNIT = { { 0, 0, 0, 1, 0, 0, 0, 0 },
			{ 0, 0, 0, 1, 0, 0, 0, 0 }, { 0, 0, 0, 1, 0, 0, 0, 0 },
			{ 0, 0, 0, 1, 0, 0, 0, 0 } };

	private static int DP_H;
	private static int DP_W;
	private static final int END = 0;

	private static int FONTSIZEW = 0;
	private static int FONTSIZEH = 0;
	private final static String HIT_SOUND = "hit.mid";
	private final static String SELECT_SOUND = "select.mid";
	private final static String FLY_SOUND = "fly.mid";
	private static final String BGM_SOUND = "bgm.mid";

	private static short GAME_MODE;
	private static int PLAYERCOUNT;

	private static int[] PLAYERLIST = { 5, 5, 5, 5 };

	private static int[][] PSC = { { 0, 0, 0, 501, 5, 0, 1, 0 },
			{ 0, 0, 0, 501, 5, 0, 1, 0 }, { 0, 0, 0, 501, 5, 0, 1, 0 },
			{ 0, 0, 0, 501, 5, 0, 1, 0 } };

	private static int SEL_MENU = 0;

	private Font font;

	protected static Random rand;

	private Image[] score_g;
	private Image[] score_g2;

	int loadCount;

	private static String stNumLanguage = "";

	private static short roty = 0;
	private static short rotsx = 0;
	private static boolean rot = true;
	private static boolean rot2 = true;

	private static boolean SndNowBGM = false;

	private static boolean NowBGM = false;

	private void drawM_MES(Graphics g, String str, int fontSize, int sel_menu)
	{

		int adj = DP_H / 20;
		int lis = DP_H / 20 + 10 + 10;
		int txtRisit = 0;
		if (seAmyFlg)
		{
			lis = DP_H / 20 + 10 + 5;
		}

		// Row y = adj*fontSize - 2 + lis*sel_menu; with DP_H 240, fontSize 2 and seAmyFlg set, adj
		// 12 and lis 27 put row 1 at y = 49.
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
			// The lower half of the button image is drawn again 3 pixels above the bottom of the
			// first copy.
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
			// 240 and 250 act as marker sizes that drawMES turns back into 0; the unselected row
			// uses colour 0x70.
			drawMES(g, str, 240, txtRisit, 1, 0, txtY);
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
			drawMES(g, str, 250, txtRisit, 1, 0, txtY, 0x70);
		}

	}

	public void drawWin(Graphics g, int fontsize, int startLine, int endLine)
	{

		// Line spacing grows by one pixel per 12 pixels of height over 128, plus the per-model
		// margin in MachineMargin[1].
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

	public void drawWindow(Graphics g, int startx, int starty, int endx, int endy)
	{
		int sizex = endx - startx;
		int sizey = endy - starty;
		// Model 1 gets a window 5 pixels taller, starting one pixel higher.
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

	public void drawWinMes(Graphics g, String mes, int line, int navi,
			int size, int anchorX, int anchorY)
	{

		int adj = (DP_H - 128) / 12 + MachineMargin[1][MachineNum];
		int lis = DP_H / 20 + FONTSIZEH - 6 + adj;
		int x = 0;
		int lpx = 0;
		int lpy = 0;
		int fy = 0;

		// size adds 6 pixels of padding, split evenly on each side of the text box.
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
		// The text is drawn 8 pixels above the line baseline to sit inside the box drawn above.
		drawMES(g, mes, 0, line, navi, anchorX, -8);
	}

	private int drawMES(Graphics g, String mes, int fontSize, int line,
			int navi, int anchorX, int anchorY, int IRO)
	{
		int iro = 0xFF;

		if (fontSize == 240)
		{
			fontSize = 0;
		}
		if (fontSize == 250)
		{
			fontSize = 0;
		}

		int adj = (DP_H - 128) / 12 + MachineMargin[1][MachineNum];
		int sa = DP_W / 20;
		int lis = DP_H / 20 + FONTSIZEH - 6 + adj;
		int x = 0;
		int lpx = 0;
		int lpy = 0;
		int fy = 0;

		int defsize = fontSize;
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
		// fontSize acts as an extra x offset from the alignment position; restoring it afterward
		// has no effect outside this method.
		fontSize += x;
		lpx = fontSize + anchorX;
		lpy = fy + anchorY;
		g.setColor(IRO);

		g.drawString(mes, lpx, lpy, Graphics.TOP | Graphics.LEFT);

		fontSize = defsize;
		return lpy;
	}

	private void drawMES(Graphics g, String mes, int fontSize, int line,
			int navi, int anchorX, int anchorY)
	{

		drawMES(g, mes, fontSize, line, navi, anchorX, anchorY, 0xFFFFFF);

	}

	private void drawMES(Graphics g, String mes, int fontSize, int line,
			int navi, int anchorX, int anchorY, Font mesfont)
	{

		Font lo_font = font;
		// The shared font field is swapped just for this call so width measurement and alignment
		// use mesfont, then put back.
		font = mesfont;
		drawMES(g, mes, fontSize, line, navi, anchorX, anchorY, 0xFFFFFF);
		font = lo_font;
	}

	public void drawNum(Graphics g, int x, int y, int tw, int gy, int num)
	{
		// Rows above y 70 use the first digit set at gy; lower rows use score_g2 at y; both are
		// shifted 20 left and 30 up.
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


	public void MakeIndex()
	{

		InputStream smpinputStream = null;
		DataInputStream smpdis = null;
		// The offset table starts at byte 2 of the data file and holds FIG_MAX 4-byte entries, so
		// entry i is at 2 + 4*i (entry 3 at byte 14).
		int cp = 0x02;
		// Read the offset table stored at the start of the data file
		for (int i = 0; i < FIG_MAX; i++)
		{
			try
			{

				// The resource is reopened for every entry because the stream is closed after each
				// read; a failed read leaves that OtherIndex slot at its previous value.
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
		// A new calendar day resets RankingNum to 3 and records the day in LastDay.
		final int today = getToday();
		if (LastDay != today)
		{
			RankingNum = 3;
			LastDay = today;
		}
		RotationBar();
		// Day key is date + month*30, e.g. 20240315 gives 15 + 3*30 = 105; LastDay was just set to
		// today, so this only differs if the date changed between the two calls.
		final int day = getToday() % 100 + getToday() / 100 % 100 * 30;
		if (day != LastDay % 100 + LastDay / 100 % 100 * 30)
		{
			uuidcheck();
		}
	}

	public void ReadPlayerData()
	{

		sysout("ReadPlayerData()");

		readSettings();
		readRanking();

		DataInputStream dis = null;

		try
		{
			InputStream smpinputStream = null;
			smpinputStream = this.getClass().getResourceAsStream("/" + fileName);
			// The offset table read by MakeIndex must be filled first; OtherIndex[END] is the
			// first entry, read from byte 2 of the data file.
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

				// Record layout must match SaveData exactly: one long (totalDarts) then DATA[0..7]
				// as ints, then DATA[8]; nine ints in all, so DATA needs at least 9 slots.
				for (int i = 0; i < MAX_DATA; i++)
				{
					if (i == 0)
						totalDarts = dis.readLong();
					else
						DATA[i - 1] = dis.readInt();
				}
				// DATA[8] is read after the loop because the loop only reaches DATA[7] (i - 1 with
				// i up to 8).
				DATA[8] = dis.readInt();
				dis.close();
			}
		} catch (Exception e)
		{
			sysout(e.getMessage());
			e.printStackTrace();
		}

		// DATA[1] doubles as the BGM setting: 0 turns background music on, any other value turns
		// both BGM flags off.
		if (DATA[1] == 0)
		{
			NowBGM = true;
		} else
		{
			NowBGM = false;
			SndNowBGM = false;
		}

	}

	private void readSettings()
	{

		DataInputStream dis = null;
		try
		{

			dis = readFromStore("SET");
			// With no stored settings, sound defaults to on and stNumLanguage becomes null;
			// saveSettings then calls writeUTF on it, which throws NullPointerException, so the
			// settings record would not be written.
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

		RecordStore rs = RecordStore.openRecordStore(s, true);
		// An empty store yields null rather than an exception, and callers treat null as "keep
		// defaults"; the store is left open on this path.
		if (rs.getNumRecords() == 0)
		{
			return null;
		}
		byte[] lo_data = null;
		lo_data = new byte[1000];

		// getRecord returns a fresh array, so the 1000-byte buffer above is replaced; only record
		// 1 is ever read.
		lo_data = rs.getRecord(1);
		rs.closeRecordStore();
		return new DataInputStream(new ByteArrayInputStream(lo_data));

	}

	public void SaveData()
	{

		int ruikei = 0;
		// In mode 2 the last player i with a nonzero PSC[i][7] decides pcwin: PLAYERLIST value 0
		// clears it, anything else sets it.
		for (int i = 0; i < PLAYERCOUNT; i++)
			if (PSC[i][7] != 0 && GAME_MODE == 2)
				if (PLAYERLIST[i] == 0)
					pcwin = false;
				else
					pcwin = true;
		ruikei = 0;

		AddPlayerData();

		try
		{

			DataOutputStream dos = null;
			ByteArrayOutputStream bos = null;
			try
			{

				bos = new ByteArrayOutputStream();
				dos = new DataOutputStream(bos);
				// Written in the same order ReadPlayerData reads: long first, then DATA[0..7],
				// then DATA[8].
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
				// bos.toByteArray is taken after close, which is allowed for
				// ByteArrayOutputStream; if creating the streams failed, dos is null here and
				// close throws NullPointerException.
				dos.close();
				bos.close();
				saveToRecord("SYSTEM",
						bos.toByteArray());
				// setState(nextScreen) runs here and again after the outer try, so the screen
				// change happens twice on success.
				setState(nextScreen);
			}
		} catch (IOException e)
		{
			sysout(e.getMessage());
			e.printStackTrace();
		}
		setState(nextScreen);

	}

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

	private void saveToRecord(String s, byte[] bdata)
	{

		final int maxRecordCount = 99;
		try
		{
			RecordStore rs = RecordStore.openRecordStore(s, true);
			int ruikei = rs.getNumRecords();
			// Only a store holding zero or one record is written; record 1 is replaced in place,
			// and a store with two or more records is left unchanged.
			if (ruikei == 0)
			{
				rs.addRecord(bdata, 0, bdata.length);
			} else if (ruikei == 1)
			{
				rs.setRecord(1, bdata, 0, bdata.length);
			}
			rs.closeRecordStore();
		} catch (RecordStoreException e)
		{
			e.printStackTrace();
		}
	}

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
		// setTexture runs outside the try, so if the figure failed to load d_figure[MAT] stays
		// null and this throws NullPointerException.
		if (se3dFlg)
			d_figure[MAT].setTexture(mat_dartTx);

		loadCount = 1;

		// processPaint after each loadCount step lets the loading screen show progress from 0 to
		// 5.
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
		// Slots 18 and 19 stay null, so drawing code must not use them.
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
				// Images g50 to g54 fill p_image, g55 to g59 fill pb_image, g30 to g39 and g40 to
				// g49 fill the two score digit sets.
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
			// The level read from the control is overwritten; BGM volume is always set to 10 out
			// of 100.
			volumeInt = 10;
			volumeCon.setLevel(volumeInt);
		} catch (MediaException e)
		{
		} catch (IOException e)
		{
		}
	}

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
			// A missing PNG is replaced by a 20x20 image marked "ERROR", so callers never receive
			// null from a failed load.
			img = Image.createImage(20, 20);
			img.getGraphics().drawString("ERROR", 0, 0, Graphics.TOP
					| Graphics.LEFT);
		}
		return img;
	}

	private int getToday()
	{
		final Calendar calendar = Calendar.getInstance();
		// Date packed as yyyymmdd, e.g. 15 March 2024 gives 20240315; MONTH is zero-based, hence
		// the +1.
		return calendar.get(Calendar.YEAR) * 10000
				+ (calendar.get(Calendar.MONTH) + 1) * 100
				+ calendar.get(Calendar.DATE);
	}

	private int random(int i)
	{
		if (rand == null)
			rand = new Random(Calendar.getInstance().getTime().getTime());
		int value = 0;
		// Zero and negative draws are skipped so the modulo result lies in 0..i-1; i must be
		// positive or the % throws ArithmeticException.
		while ((value = rand.nextInt()) <= 0)
			;
		value = value % i;
		return value;
	}

	// Swings the bar model back and forth between its two limits
	private void RotationBar()
	{
		// Wait3d is always at least 0 here, so the early return never happens and the bar moves on
		// every call.
		if (Wait3d++ <= -1)
			return;
		Wait3d = 0;

		UNIT[3][0] = 0;
		UNIT[3][2] = 0;
		UNIT[3][4] = 0;
		UNIT[3][5] = -480;
		UNIT[3][7] = 38;

		UNIT[3][3] = 1700;
		UNIT[3][1] = 1544;
		UNIT[3][6] = 266;

		// UNIT[3] is rebuilt from fixed base values each call, so only roty and rotsx carry state
		// between calls.
		UNIT[3][1] = UNIT[3][1] + roty;
		UNIT[3][6] = UNIT[3][6] + rotsx;

		// rotsx swings by 1 between limits 50 and 266, and roty by 6 between 1544 and 1760;
		// reaching a limit flips the direction.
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

}
