import com.mascotcapsule.micro3d.v3.Util3D;
import java.io.InputStream;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.media.PlayerListener;

public class DartsCanvas extends GameCanvas
implements CommandListener,PlayerListener
{
	
	/////////////////////////////////////////////////////PARAMETERS/////////////////////////////////////////////////
	//////////////////////////////////SPEED//////////////////////////
	public int				SleepingNow,Sleeping,SleepingPoly;
	
	///////////////////////////////ETC/////////////////////////////////
	private static int		P2_score;
	private static boolean	PRACT2 = false,PRACT3 = false,MiddleThrow = true,pcwin = false,rankprocess = false,saveprocess = false;
	private static final int []	OtherIndex = new int[16];
	private static boolean	se3dFlg = true;
	private short			PlayerLevel;
	private static long		totalDarts;
	private int				N_GAMEDARTS,N_GAMESCORE;
	private int []			DATA;
	private short []		level;
	private int []			pre;
	private int				pretemp;
	/////////////////////////////////COM////////////////////////////
	private static int []	LocX = {0,0,0},LocY = {0,0,0};
	private static int		AdjX,AdjY;
	//////////////////////////////////////////////////////////////////MIDDLE THROW/////////////////////////////////////////////
	private static boolean	preFlag = true;
	private static char		blink = 0;
	private static boolean	middleMode = false;
	private static short	REPLAY_NUM,REPLAY_NUM2;
	/////////////////////////////////////////////////////////////////GAME MODE//////////////////////////////
	private static short	N_PLAYDARTS = 0;
	private static int [][]	UNIT = {{0,0,0,1,0,0,0,0},{0,0,0,1,0,0,0,0},{0,0,0,1,0,0,0,0},{0,0,0,1,0,0,0,0}};
	/////////////////////////////////////////////////////////////////CALCUATION VARIABLES/////////////////////////////////////////////
	private static int		T_CHAR1 = 0,T_CHAR2 = 0,T_INT = 0;
	private static String	msg = "",message = "";
	///////////////////////////////////////////////////////////////FINISH SYSTEM/////////////////////////////////////////////////
	private static boolean	doubleFlag = false,overFlag = false;
	/////////////////////////////////////////////////////////////VICTORY/LIMITATION SYSTEM////////////////////////////////////////
	private static short	GAME_MODE;
	private static boolean	finishOn = false;
	/////////////////////////////////////////////////////////////PLAYERS SYSTEM///////////////////////////////////////////////
	private static int		PLAYERCOUNT;
	private static int []	PLAYERLIST ={5,5,5,5}; //0=COM,1=1P,2=2P,5=unset
	
	//////////////////////////////////////////////////////////////GAME SYSTEM/////////////////////////////////////////////////
	private static short	COM_RANK;
	private static int		N_THROW;
	private static int		N_SET = 0;
	/////////////////////////////////////////////////////////////TURN SYSTEM////////////////////////////////////////////////
	private static int		N_PLAYER;
	private static boolean	nextPlayer = true;
	/////////////////////////////////////////////////////////////NET SYSTEM////////////////////////////////////////////////
	private static int		Tempscore = 0;
	private static boolean[]scoreNet = {false,false,false};
	/////////////////////////////////////////////////////////////SCORE SYSTEM////////////////////////////////////////////////
	private static int [][]	PSC = {{0,0,0,501,5,0,1,0},{0,0,0,501,5,0,1,0},{0,0,0,501,5,0,1,0},{0,0,0,501,5,0,1,0}};//3: remaining score, 4-6: its digits, 7: finished count
	/////////////////////////////////////////////////////////////CURSOR SYSTEM//////////////////////////////////////////////////
	private static int [][]	cursor = {{50,50},{50,50},{50,50},{50,50}};
	///////////////////////////////////////////////////////////POINTER SYSTEM////////////////////////////////////////////
	private static int []	N_FRAME = {0,0,0,0,0,0};//animation frame counters
	///////////////////////////////////////////////////////////投盘组别////////////////////////////////////////////////////
	private static final short[] U_Darts    = new short[] {0,1,2};
	
	private int				PlayPreSND;
	private short			screen,lastScreen,nextScreen;
	private static boolean	BluePrintFlg = true;
	public static boolean	OSC = true;
	private boolean			shootPressed;
	private static String	LABEL_BACK = "Back",
							LABEL_BOARD = "Board",
							TX_1PFIRST = "1P First",
							TX_COMFIRST = "COM First",
							TX_2PFIRST = "2P First",
							TX_DRAW = "Draw",
							TX_MIDDLE_THROW = "MIDDLE THROW",
							TX_MIDDLE_THROW_COM = "MIDDLE THROW COM",
							TX_REPLAYCOM = "Replay COM",
							TX_REPLAY = "Replay";
	int						aimFrame;
	private boolean			OneThrow;
	private static boolean	ThrowDarts = true;
	private static short	delframe = 0;
	private static boolean	SndNowNET = false,SndNowHIT = false,SndNowSHOT = false;
	private static boolean	NowNET = false,NowHIT = false,NowSHOT = false;
	
	
	private void processThrowDarts()
	{	///////////////////////////////////DART SLEEPING PROVISION////////
	SleepingNow = SleepingPoly;
	///////////////////////////////////////////////////////
		if(ThrowDarts)
			ThrowDartsInit();
		AdjInit();
		////////////////////////////TURN MENU MESSAGE/////////////////
		if(screen != 125)
			if(!middleMode)
				if(PLAYERLIST[N_PLAYER] == 0)
					message = TX_REPLAYCOM;
				else
					message = TX_REPLAY;
			else
				if(GAME_MODE == 2 && N_THROW == 1)
					message = TX_MIDDLE_THROW_COM;
				else
					message = TX_MIDDLE_THROW;
		////////////////////////////投盘////////////////////////
		U_Set2(0,(short)3,N_FRAME[0]);
		// When UNIT[3][3] is smaller than AdjX the quotient is 0, so the remainder is used and the
		// offset does not vanish. For example, with 300 and AdjX 1000 and LocX 70, the shift is
		// 20*300/100*(-1) = -60.
		if(UNIT[3][3]/AdjX == 0)
			UNIT[3][6] += (LocX[N_THROW]-50) *(UNIT[3][3]%AdjX)/100 * (-1);
		else
			UNIT[3][6] += (LocX[N_THROW]-50) *(UNIT[3][3]/AdjX)/100 * (-1);
		
		// This is the same quotient-or-remainder choice as for X, but it uses AdjY for the
		// vertical shift.
		if(UNIT[3][3]/AdjY == 0)
			UNIT[3][7] += (LocY[N_THROW]-50) *(UNIT[3][3]%AdjY)/100 * (-1);
		else
			UNIT[3][7] += (LocY[N_THROW]-50) *(UNIT[3][3]/AdjY)/100 * (-1);
		

		for(int i=0;i<3;i++)
		{	//移动
		if(i <= N_THROW)
		{
		U_Set2(6,U_Darts[i],N_FRAME[0]);
		if(N_THROW != i)
		{
		// Darts already thrown copy index 3 from unit 3, so they stay in step with the board.
		// Their positions are then set relative to unit 3 using their own aim points.
		UNIT[U_Darts[i]][3] = UNIT[3][3];
		// Dart style 1 grows index 3 after frame 5, by 1100 per frame.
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
		if(screen!=127)
			N_FRAME[0]++;
		
		// This second increment means the counter advances two per call, except on screen 127
		// where it advances one. It stops at 13.
		N_FRAME[0]++;
		if(N_FRAME[0] >= 13)
			N_FRAME[0] = 13;
		
		////////////////////////////////SOUND PROVISION(投盘终了)////////////////////////////////
		if(screen != 127)
		{
			if(N_FRAME[5] > 7)
			{
				// The net flag is cleared outside the score screen, so only screen 125 can play
				// the net sound. The Now flags keep each sound to one trigger per throw.
				if(screen != 125)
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
			// Screen 127 waits until frame 12 instead of 7 before its landing sound, because its
			// frame counter runs at half speed.
			if(N_FRAME[5] > 12)
			{
				if(screen != 125)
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
		if(screen == 125)
		{
			if(N_FRAME[5] > 6)
			{
				if(screen == 125)
					if(scoreNet[N_THROW])
					{
						T_INT += 100 + random(300);
						// The parity of N_SET picks the sideways drift direction of a dart that
						// hits the net. T_INT grows by 100 to 399 each frame, so the drift
						// accelerates.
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
						// Dart style 2 does not grow along index 2.
						if(N_PLAYDARTS != 2)
							UNIT[U_Darts[N_THROW]][2] += T_INT*2;
						UNIT[U_Darts[N_THROW]][6] += T_CHAR1;
						UNIT[U_Darts[N_THROW]][7] += T_CHAR2;
					}
				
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
				case 125:	///////////////////////////////////投盘完了后得分的画面
					// A finish needs remaining score 0, a double and no bust, and it is not
					// counted in PRACT3. The finish banner shows until frame 23, then the finish
					// count goes up.
					if(PSC[N_PLAYER][3] == 0 && doubleFlag && !overFlag && !PRACT3)
					{
						if(N_FRAME[5] > 23)
						{
							PSC[N_PLAYER][7]++;
							setState((short)129);
							finishOn = true;
							break;
						}
						else
						{
							N_FRAME[3] = 1;
							break;
						}
					}
					if(overFlag)
					{
						if(N_FRAME[5] > 23)
						{
							setState((short)153);
							lastScreen = 154;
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
						// After the third dart the result shows until frame 45, and then the set
						// ends.
						if(N_FRAME[5] > 45)
						{
							lastScreen = 155;
							setState((short)153);
							return;
						}
						else
						{
							
							if(preFlag)
							{
								
								// pretemp is turned into a step applied to pre at the next turn: 2
								// or more gives 12, -2 or less gives -12, -1 gives -6, 0 gives 0,
								// and 1 gives 6. preFlag makes this run once per turn.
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
							// N_FRAME[4] goes up to 6 and then holds.
							if(N_FRAME[4] < 6)
								N_FRAME[4]++;
						}
					}
					else
					{
						// With fewer than three darts, screen 153 is reached through this branch
						// after frame 22.
						if(N_FRAME[5] > 22)
						{	//BUST 画面到正常画面
							N_FRAME[3] = 4;
							setState((short)153);
						}
					}
					break;
				// Screen 127 falls through into the 126 handling on purpose. The screen test below
				// then separates the two.
				case 127:	/////////////////////////////////////////////continue REPLAY
					
				case 126:	////////////////////////////////////start REPLAY
					if(middleMode)
					{
						MiddleThrow = true;
						setState((short)152); 
						break;
					}
					if(screen == 126)
					{
						lastScreen = 126;
						setState((short)129);
					}
					else
					{
						lastScreen = 127;
						setState((short)153);
					}
					break;	
			}
		N_FRAME[5]++;
	}
	 private void processMiddleCheck()
     {
          delframe = 0;
          OneThrow = true;
          NowNET = false;
          NowHIT = false;
          NowSHOT = false;
          if(N_THROW == 0)
          {	//如果正在第一次投盘
          N_THROW++;
          for(int i=0;i<6;i++)
          N_FRAME[i] = 0;
          if(GAME_MODE == 2)
          setState((short)37);
          else
          setState((short)36);
          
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
          for(int i=0;i<2;i++)
          {
          // Aim points are clamped to 0..100. Each is then turned into its distance from the
          // centre, |x-50| + |y-50|. For example, 70,40 gives 20+10 = 30. The smaller total goes
          // first.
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
          // This is cleared so the totals are worked out only once while the result banner counts
          // up to frame 24.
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
          if(GAME_MODE == 2)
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
          if(GAME_MODE == 2)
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
          // The reference comparison holds because msg is only ever set to one of the TX_
          // constants or "".
          if(msg == TX_DRAW)
          {	//如果抽签同分
          // On a tie the middle throw starts over.
          MiddleInit();//抽签准备
          setState((short)36);//抽签画面
          }
          else
          {	//如果抽签后有胜者
          setState((short)120);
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
          lastScreen = 152;
          }
          }
          
          }
	private void processReplayInit()
	{NowNET = false;
		NowHIT = false;
		NowSHOT = false;
		for(int i=0;i<6;i++)
			N_FRAME[i] = 0;
		////////////////////////////////进入REPLAY
		if(lastScreen == 126)
		{	//接招another play投盘
			setState((short)127);
			N_PLAYDARTS = REPLAY_NUM2;
		}
		else
		{
			// REPLAY_NUM is set to one of the two styles other than the current one, picked at
			// random, and REPLAY_NUM2 to the remaining one. The second replay, entered from screen
			// 126, uses REPLAY_NUM2.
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
			
			setState((short)126);
		}
		
		
	}
	
	private void processSBDCom()
	{
		
		OSC = true;
		// At 120 or more remaining, the computer aims at a fixed point. Below that, it reads the
		// two aim bytes for the remaining score from I95cl, at offset (score-1)*2 +
		// OtherIndex[15]. If the read fails, the previous aim point is kept.
		if(PSC[N_PLAYER][3] >= 120)
		{
			LocX[N_THROW] = 49;
			LocY[N_THROW] = 30;
		}
		else
		{
			
			try
			{
				InputStream i95 = null;
				i95 = getISfromFile("I95cl",(PSC[N_PLAYER][3]-1)*2+OtherIndex[15]);
				byte[] buff = new byte[1];
				i95.read(buff);
				LocX[N_THROW] = buff[0];
				i95.read(buff);
				LocY[N_THROW] = buff[0];
				i95.close();
			}
			catch(Exception e) {}
		}
		// Scatter radius grows as COM_RANK drops. The sin and cos values are scaled by 4096, so
		// rank 5 gives random(200) and at most 1 unit of error, while rank 1 gives random(1000)
		// and up to 9 units. COM_RANK above 5 makes the bound 0 or negative.
		int BadSeed = (6-COM_RANK) * 2 * 100;
		int BadSeed2 = (6-COM_RANK) *2 * 100;
		LocX[N_THROW] += cos(random(4096))*random(BadSeed)/4096/100;
		LocY[N_THROW] += sin(random(4096))*random(BadSeed2)/4096/100;
		comshift();
		if(!NowSHOT)
		{
			SndNowSHOT = true;	//SHOT SOUND
			NowSHOT  = true;
		}
		ScoreOperation(LocX[N_THROW],LocY[N_THROW]);
		setState((short)125);
	}
	
	private void processPlayMCom()
	{
		if(!NowSHOT)
		{
			SndNowSHOT = true;	//SHOT SOUND
			NowSHOT  = true;
		}
		int BadSeed = (6-COM_RANK) *2* 100;
		int BadSeed2 = (6-COM_RANK) *2* 100;
		// A computer middle throw aims at the centre 50,50 plus the same rank-based scatter.
		LocX[N_THROW] = 50 + cos(random(4096))*random(BadSeed)/4096/100;
		LocY[N_THROW] = 50 + sin(random(4096))*random(BadSeed2)/4096/100;
		comshift();
		N_PLAYDARTS = (short)random(3);
		setState((short)126);
	}
	
	private void processInitDarts()
	{
		OSC  = true;
		OneThrow = true;
		NowNET = false;
		NowHIT = false;
		NowSHOT = false;
		System.gc();
		// Any held fire key is released, so a press from the last turn cannot fire at once.
		keyReleased(-5);
		for(int i=0;i<4;i++)
		{
			if(pre[i]<0) pre[i]=0;
			if(pre[i]>99) pre[i]=99;
		}
		ThrowDarts = true;
		nextScreen = 0;
		// Darts are only counted for a human player in slot 1.
		if(GAME_MODE == 2 && PLAYERLIST[N_PLAYER] == 1 ||
			((GAME_MODE == 1) & (PLAYERLIST[N_PLAYER] == 1)))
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
		lastScreen = 123;
		// The normal sleep time is restored here, after processThrowDarts switched to
		// SleepingPoly.
		SleepingNow = Sleeping;
		if(PLAYERLIST[N_PLAYER] == 0)
		{//如果是机器
			setSoftLabel1("");
			setSoftLabel2("");
			setState((short)128);
			
		}
		else
		{
			N_PLAYDARTS = (short)random(3);
			lastScreen = 124;
			setSoftLabel1(LABEL_BOARD);
			setSoftLabel2(LABEL_BACK);
			setState((short)124);
		}
	}
	private void processInitDarts3()
	{
		N_THROW = 0;
		Tempscore = PSC[N_PLAYER][3];
		System.gc();
		// In mode 1 pre is reset each turn. Elsewhere it keeps the step from the last turn, and
		// processInitDarts clamps it to 0..99.
		if(GAME_MODE == 1)
			pre[N_PLAYER] = 50;
		else
			pre[N_PLAYER] += pretemp;
		pretemp = 0;
		for(int i=0;i<3;i++)
		{
			// Index 3 is reset to 1 so each dart starts its flight again.
			UNIT[U_Darts[i]][3] = 1;
			scoreNet[i] = false;
		}
		lastScreen = 122;
		setState((short)123);
	}
	private void processInitSet()
	{
		System.gc();
		if(lastScreen == 120)
		{
			N_PLAYER = 0;
			// PRACT2 starts counting sets at 14.
			if(PRACT2)
				N_SET = 14;
			else
				N_SET = 0;
		}
		nextPlayer = true;
		lastScreen = 121;
		setState((short)122);
	}
	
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
		// A loaded game goes back to the option screen of its mode, and skips the reset below.
		if(lastScreen == 150)
		{	//读取
			lastScreen = 5;//返回GAME OPTION
			switch(GAME_MODE)
			{
				case 2:
					setState((short)6);//SGE 
					return;
				case 3:
					setState((short)9);//MOF
					return;
			}
		}
		switch(lastScreen)
		{
			case 9:	//如果点了大家乱入
				for(int i=0;i<4;i++)
					level[i] = 3;
				break;
			case 50:	//50 Score Practice Menu
				PLAYERLIST[0] = 1;
				level[0] = PlayerLevel;
				PLAYERCOUNT = 1;
				break;
		}
		////////////////////////////////////////////////////////////////
		for(int i=0;i<4;i++)
		{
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
			// The practice target is 80 to 119, split into digits. For example, 97 gives 0, 9, 7
			// in indices 4 to 6.
			PSC[0][3] = 80+random(40);
			P2_score = PSC[0][3];
			PSC[0][4] = PSC[0][3]/100;
			PSC[0][5] = PSC[0][3]%100/10;
			PSC[0][6] = PSC[0][3]%100%10;
		}
		if(PRACT3)
		{
			PSC[0][3] = 0;
			P2_score = PSC[0][3];
			PSC[0][4] = PSC[0][3]/100;
			PSC[0][5] = PSC[0][3]%100/10;
			PSC[0][6] = PSC[0][3]%100%10;
		}
		///////////////////////////////////////////////////////////////////
		lastScreen = 120;
		setState((short)121);
	}
	private void setState(short s)
	{
		this.screen = s;
	}
	
	//*********************************************************************
	// private int cos(int x)
	//*********************************************************************
	private int cos(int x)
	{
		// Without the 3D library, cos and sin return 0, so the computer's scatter is always zero.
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
	
	public void AddPlayerData()
	{
		totalDarts = totalDarts + N_GAMEDARTS;
		
		if(pcwin)
		{
			DATA[3] = DATA[3] + 1;
			DATA[8] = DATA[8] + N_GAMEDARTS;
			// DATA[0] holds the fewest darts in a win. A value of 0 or less, or over 45, is
			// treated as 45. A tie or better records the darts, and keeps the higher score in
			// DATA[2].
			if(DATA[0] <= 0 || DATA[0] > 45)
				DATA[0] = 45;
			if(DATA[0] >= N_GAMEDARTS)
			{
				DATA[0] = N_GAMEDARTS;
				if(DATA[2] < N_GAMESCORE)
					DATA[2] = N_GAMESCORE;
			}
			if(GAME_MODE == 2)
				DATA[3 + COM_RANK]= DATA[3 + COM_RANK] + 1;
		}
		// The dart count is cleared after adding, so calling this twice does not count the darts
		// twice.
		N_GAMEDARTS = 0;
	}
}
