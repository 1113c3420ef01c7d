import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.media.PlayerListener;

public class DartsCanvas extends GameCanvas implements CommandListener, PlayerListener{
	//****** System flags
	private short screen;
	private static int lastMenu;
	private short lastScreen;
	private short nextScreen;

	// Lock variables
	private boolean processing;
	private boolean shootPressed;
	//*******System
	private String MAINFILE;
   //Display
	private static String LABEL_QUIT = "Exit";
	private static String LABEL_INFO = "Info";
	private static String LABEL_BACK = "Back";
	private static String LABEL_BOARD = "Board";
	private static String TX_ANYKEY = "PUSH ANY KEY";
	private static String TX_1PFIRST = "1P First";
	private static String TX_COMFIRST = "COM First";
	private static String TX_2PFIRST = "2P First";
	private char Filenum;
    private boolean OneThrow;
    
   //LOGIC
	public int Sleeping;
	public int SleepingPoly;
	public int SleepingNow;
    private static short delframe = 0;
    private static int Wait3d = 0;
    private static int Wait3dCur = 0;
    private static int WAIT_3DCUR_MAX = 3;
    private static int WAIT_3DCOIN_MAX = 30;
    private static boolean finishOn = false;
    private static boolean doubleFlag = false;
    private static boolean overFlag = false;
    private static int PLAYERCOUNT;
	private static short COM_RANK;
    private static int N_PLAYER;
    private static int N_THROW;
    private static int N_SET = 0;
    private static boolean nextPlayer = true;
 //Ranking
    private static boolean PRACT2 = false;
    private static boolean PRACT3 = false;
    private static boolean rankingMode = false;
    private static int LastDay = 0;
    private static short RankingNum;
    private static boolean saveprocess = false;
  //PLAY
    private static short GAME_MODE;
    private static int[] PLAYERLIST = {5,5,5,5};

  	private static int LocXtemp;
    private static int LocYtemp;
    private static int[] LocX = {0,0,0};
    private static int[] LocY = {0,0,0};
    private static boolean middleMode = false;

    private int loadPage;
    private boolean spFinish;
    
    private static final short[] U_Darts = {0,1,2};
    private static short T_FRAME = 0;
    private static int T_CHAR1 = 0;
    private static int T_CHAR2 = 0;
   
    private static int DP_H;
    private static int DP_W;
    private static boolean RotationBarOn = false;
    private static int[] N_FRAME = {0,0,0,0,0,0};
    private static int[][] PSC = {{0,0,0,501,5,0,1,0},{0,0,0,501,5,0,1,0},
   				  {0,0,0,501,5,0,1,0},{0,0,0,501,5,0,1,0}}; 
 
 //DefaultSet
	private static int[][] UNIT = //Default
	{{0,0,0,1,0,0,0,0},
     {0,0,0,1,0,0,0,0},
     {0,0,0,1,0,0,0,0},
     {0,0,0,1,0,0,0,0}};
    private static int Tempscore = 0;
    private static String msg = "";
    private static String message = "";
    private int[] pre;//PRACTISE SCORE SAVER[PLAYER]

    private short PlayerLevel;
    private short[] level;

	//Sound
	private static boolean SndNowNET = false;
    private static boolean SndNowBGM = false;
    private static boolean SndNowSHOT = false;
    private static boolean SndNowCLICK = false;
	private static boolean NowNET = false;
	private static boolean NowHIT = false;
	private static boolean NowBGM = false;
    private static boolean NowSHOT = false;
 
	/**
	 * Called once per frame. Sound requests are handled first, and the SndNow* flags are then
	 * cleared, so a request raised further down this method is only acted on by the next frame's
	 * checkSound. The Now* flags only let each sound be requested once until a screen resets them.
	 */
	public void process(){
		checkSound();
		SndNowNET = false;
		SndNowSHOT = false;
		SndNowCLICK = false;
		SndNowBGM = false;
//Cursor**************************************************************************
	  if (screen == 124 || screen == 36){//waiting for dartsthrow
		if(isShootPressed()){
    		Wait3d = 0;
    		// A shot is ignored until delframe goes above 1. Wait3d is already reset at this
    		// point, so holding the key still keeps the idle timer at zero.
    		if (delframe <= 1){
    			return;
    		}
       	 	// OneThrow latches one dart per press. It is set again only by the title and result
       	 	// screens (5, 150, 157), and is not set here.
       	 	if(OneThrow == true) {
            	LocX[N_THROW] = LocXtemp;
            	LocY[N_THROW] = LocYtemp;
            	OneThrow = false;
            	if (NowSHOT == false){
            		SndNowSHOT = true;
            		NowSHOT = true;
            	}
            	// The score is taken before the state changes, so the throw screens 125 and 126
            	// see the new score and flags.
            	ScoreOperation(LocX[N_THROW],LocY[N_THROW]);//チェックする.
            	if(middleMode == false){
            		setState((short)125);}
            	else{
            		setState((short)126);}
        	}
    	}
   }
//Updateを送る************************************************************************
	if((screen == 124 || screen == 36 || screen == 152 || screen == 153 || screen == 129) && Wait3dCur++ > WAIT_3DCUR_MAX){
		SetCursorRotation();
		Wait3dCur = 0;
	}
//スクリーンタイプごとの処理を行う*****************************************************
    switch(screen) {
    case 1: //title:
    	processTitle();
      break;
    case 2: //SP
      processLoading();
      break;
    case 5://TITLE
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
    	// This is always true in case 5. It stops GAME_MODE being reset when cases 6 and later are
    	// entered directly, because case 5 falls through into them.
    	if(screen == 5){
    		GAME_MODE = 0;}
    // Case 5 falls through to here on purpose so that the title also draws the rotation bar.
    case 6:
    case 8:
    case 9:
    case 10:
    case 12:
    case 16:
    case 41:
    case 42:
    case 50:
    case 51:
      RotationBarOn = true;
      RotationBar();
      break;
    case 11:
    	int today = getToday();
    	// The ranking counter resets to 3 once per new day, going by getToday.
    	if(LastDay != today){
    		RankingNum = 3;
    		LastDay = today;
    	}
    	RotationBarOn = true;
        RotationBar();
    	break;
    case 17:
    	processSRInit();
    	break;
    case 33://CoinBunBidPlay
    case 35://PlayOnCoinC
    	processPlayC();
    	break;
    case 36://SR QUICKTHROW**
    	pre[N_PLAYER] = 50;
    	SleepingNow = Sleeping;
    	break;
    case 37:
    	processPlayMCom();
        break;
    case 120://InitGame
        processInitGame();
      break;
    case 121://InitSet
        processInitSet();
      break;
    case 122://InitDarts3
        processInitDarts3();
      break;
    case 123://Darts
        processInitDarts();
      break;
    case 125://ThrowDarts
    case 126:
    case 127:
    	// Wait3d is at least 0 at this point, so this runs on every frame. Raising the bound would
    	// add a delay between throw steps.
    	if(Wait3d++ > -1){
    		processThrowDarts();
    		Wait3d = 0;
    	}
    	break;
    case 128://SBDC
    	processSBDCom();
    	break;
    case 129://Replay
    	processReplayInit();
    	break;
    case 150://Winner
    case 157://Complete Game
    	OneThrow = true;
    	NowNET = false;
    	NowHIT = false;
    	NowSHOT = false;
    	RotationBarOn = true;
        RotationBar();
    	break;
    case 152:
    	processMiddleCheck();
    	break;
    case 153:
    	processScoreCheck();
    	break;
    case 158://SAVE
    	if(saveprocess == false){
    		saveprocess = true;
    	switch(GAME_MODE){
      	case 1:
      	case 2:
      		nextScreen = 150;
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
	 // This is the first frame of the coin toss. Field 1 is an angle where 4096 is one full turn.
	 // Starting at 0 or 2048 picks the side, and field 3 = 94*64 = 6016.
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
	// Screen 33 only spins the coin, 768 units per frame. Only screen 35 counts down and settles
	// the result.
	if(screen == 33){
		UNIT[U_Darts[0]][1] = UNIT[U_Darts[0]][1] + 6*128;}
    else{
	T_FRAME = (short)(T_FRAME - 1);
	// The coin stops only on an exact face. Since 2048 is a multiple of 768*n only when n is a
	// multiple of 8, it can keep spinning after T_FRAME runs out until it lands on 0 or 2048.
	if((UNIT[U_Darts[0]][1] == 0 && T_FRAME <= 1) || (UNIT[U_Darts[0]][1] == 2048 && T_FRAME <= 1)){
		// PLAYERLIST codes as used here: 1 is player one, 2 is player two, 0 is COM. The level
		// array follows the same order.
		switch(UNIT[U_Darts[0]][1]){
		case 0://1PSTART**
			msg = TX_1PFIRST;
			if(GAME_MODE == 2){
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
			if(GAME_MODE == 2){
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
		T_FRAME = 0;
		// The result is shown for WAIT_3DCOIN_MAX+1 (31) more frames before the game starts.
		if(T_CHAR1>WAIT_3DCOIN_MAX){
			setState((short)120);
		  	lastScreen = 35;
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

  private void processSRInit(){//メインメニューから描画への切り替え
  	RotationBarOn = true;
    RotationBar();
  	// Outside ranking mode this always re-enters. In ranking mode it waits for something else to
  	// set processing.
  	if(rankingMode == false){
    	processing = true;
    }
   	if(processing){
      switch(lastMenu){
      case 0:
  	     // This is an angle of 1024 or 3072, a quarter turn off either face.
  	     T_FRAME = (short)(random(2)*2048+1024);
    	 N_FRAME[0] = 0;
    	 T_CHAR1 = 0;
    	 msg = ("");
    	 shootPressed = false;
         setState((short)33);//COINの初期化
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
  	    setState((short)36);
        break;
      }
      processing = false;
    }
   }

  private void processLoading(){//SP通信※(インデックスファイル無しの時)
        try{
      	  // T_FRAME==1 is set by processTitle when the main file's first byte is not '8'. Only
      	  // then are pages downloaded.
      	  if(T_FRAME == 1){
        	  for(;;){
        		  downloadSP(loadPage);
        		  // downloadSP moves to screen 3 to abort, so the loop stops here without building
        		  // the index.
        		  if(screen == 3){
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
        		  setState((short)5);
        		  setSoftLabel1(LABEL_INFO);
        		  setSoftLabel2(LABEL_QUIT);
        		  return;
        		  }
        	  }
      	  }
      	  // The path without a download still builds the index from local data.
      	  MakeIndex();
      	  T_FRAME = 0;
      	  T_CHAR1 = 0;
    	  setState((short)5);
		  setSoftLabel1(LABEL_INFO);
		  setSoftLabel2(LABEL_QUIT);
      	  message = "";
      	}catch(Exception e){
      	}
  }

  private void processTitle(){// 起動時の処理
	  // The main file is read only on the first title frame.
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
	  T_CHAR1++;
	  // The prompt blinks: shown for frames 1..18, blank for 1 frame.
	  if(T_CHAR1 > 18){
		  T_CHAR1 = 1;
          message = " ";
      }else{
    	  message = TX_ANYKEY;
      }
  }

/////////////////////////////SUBROUTINE/////////////////////////////

  private DataInputStream getDISfromFile(String name, int offset) throws IOException{
	  // getResourceAsStream returns null for a missing resource. The NullPointerException here
	  // reaches the caller's catch.
	  InputStream in = this.getClass().getResourceAsStream(name);
      in.skip(offset);
      return new DataInputStream(in); 
      }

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

  private void processScoreCheck(){//SUCCEED過程で各種変数につめこみ
	  // nextPlayer is false for the last player in the order (index PLAYERCOUNT-1).
	  if(N_PLAYER >= PLAYERCOUNT-1){
		  nextPlayer = false;
	  }
	  else{
		  nextPlayer = true;
	  }
	  // A finish needs an exact 0 from a double throw that is not an overshoot, and never happens
	  // in PRACT3.
	  if((PSC[N_PLAYER][3] == 0) && doubleFlag == true && overFlag == false &&
			  PRACT3 == false){
		  finishOn = true;
	  }
	  if(finishOn == false){//フィニッシュがオフ
		// On an overshoot the score is put back to Tempscore and re-split into digits, e.g. 257
		// gives 2, 5, 7. N_THROW=3 then ends the turn.
		if(overFlag == true){//オーバーなら得点を戻す
	  		PSC[N_PLAYER][3] = Tempscore;
	  		PSC[N_PLAYER][4] = PSC[N_PLAYER][3] / 100;
	  		PSC[N_PLAYER][5] = (PSC[N_PLAYER][3]-PSC[N_PLAYER][4]*100)/10;
	  		PSC[N_PLAYER][6] = (PSC[N_PLAYER][3]-PSC[N_PLAYER][4]*100)-PSC[N_PLAYER][5]*10;
	  		N_THROW = 3;
		}
		if(N_THROW < 2){//非オーバー、まだ３投していないのでまた投げさせる
			N_THROW = N_THROW + 1;
			setState((short)123);
		}
		else{//３投はしているが、フィニッシュがオフ
			if(nextPlayer == true){//全員までスロー完了していない
	  			N_PLAYER++;
	  			setState((short)122);
			}else{
				N_SET++;
	  			N_PLAYER = 0;
	  			// A game has 15 sets, or 5 in PRACT3. N_SET counts completed sets.
	  			if((N_SET <15 && PRACT3 != true) || (N_SET < 5 && PRACT3 == true)){//セット終了、開始へ**
	  				setState((short)121);
	  			}
	  			else{//全セット終了、リザルトへ
	  				lastScreen = 153;
	  				nextScreen = 157;
					setSoftLabel1("");
					setSoftLabel2("");
					SaveData();
					playBGM(3);
	  			}
	  		}
      }
	}
      else{//フィニッシュがオン
    	  // In one-player or two-player games the first finish ends the match. With more players,
    	  // finished players are skipped in turn.
    	  if(PLAYERCOUNT == 2 || GAME_MODE == 1){
    		  switch(GAME_MODE){
    		  case 1:
    			 setState((short)158);
    			 break;
    		  case 2:
    			  // A ranking win by the human in mode 2 goes to 159 instead of save.
    			  if(rankingMode == true && PLAYERLIST[N_PLAYER] == 1){
    				  setState((short)159);
        			  break;
        			  }
    			  else{
    				  setState((short)158);
    			  }
    			  break;
    		  case 3:
    		      setState((short)150);
    		      setSoftLabel1("");
    		      setSoftLabel2("");
    		      N_FRAME[0] = 10;
    		      playBGM(0);
    			  break;
    		  }
    		  T_CHAR1 = 0;
    		  T_CHAR2 = 0;
    	  }else{
    		  if(PSC[N_PLAYER][3] == 0){//３投フィニッシュした
    			  if(nextPlayer == true){//次のプレイヤーがいるなら
    				  N_PLAYER++;//全てを初期化はしない
    				  setState((short)122);
    			  }
    			  else{//次のプレイアがいない、リザルトへ
    				  setState((short)150);
    				  setSoftLabel1("");
    				  setSoftLabel2("");
    				  playBGM(0);
    			  }
    		  }else{
    			  // An overshoot with three or more players also restores the score and ends the
    			  // turn.
    			  if(overFlag == true){//３投オーバー
    				  PSC[N_PLAYER][3] = Tempscore;
    				  PSC[N_PLAYER][4] = PSC[N_PLAYER][3] / 100;
    				  PSC[N_PLAYER][5] = (PSC[N_PLAYER][3]-PSC[N_PLAYER][4]*100)/10;
    				  PSC[N_PLAYER][6] = (PSC[N_PLAYER][3]-PSC[N_PLAYER][4]*100)-PSC[N_PLAYER][5]*10;
    				  N_THROW = 3;
    			  }
    			  if(N_THROW < 2){//フィニッシュでも投げていない分は補充
    		  			N_THROW = N_THROW + 1;
    		  			setState((short)123);
    		  			}
    			  else{//ただしオーバー1投は補充なし
    				  if(nextPlayer == true){//次のプレイヤーがいるなら
        				  N_PLAYER++;//全てを初期化はしない
        				  setState((short)122);
        			  }
        			  else{//次のプレイアがいない、リザルトへ
        				  setState((short)150);
        				  setSoftLabel1("");
        				  setSoftLabel2("");
        			  }
    		  	  }
    		  }
    	  }
      }  
    }       
  
}
