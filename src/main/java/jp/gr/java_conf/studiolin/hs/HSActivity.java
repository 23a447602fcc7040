/*
 * Hosts the game. onCreate loads resources, data tables, settings and sound, and fills the shared
 * Propaties state with starting values. LoadGameData then overwrites those values from the save
 * files, and drawGame builds the screen, after a sound question when no volume was ever stored.
 * The static fields hold the latest activity and its layouts, so static methods such as
 * saveSetting, SaveGameData and doInputActivity can be called from other classes. Settings and
 * progress are stored as untagged 4-byte ints (plus one 8-byte long), so each loader must read
 * fields in exactly the order its writer wrote them.
 */
package jp.gr.java_conf.studiolin.hs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Arrays;

import jp.co.cayto.appc.sdk.android.AppC;
import jp.co.cayto.appc.sdk.android.AppC.LeaderBoard;
import jp.gr.java_conf.studiolin.hs.View.MainView;

public class HSActivity extends Activity {
	/**
	 * Static, so drawGame, onKeyDown and the leaderboard methods share the AppC made in the most
	 * recent onCreate.
	 */
	private static AppC mAppC;
	/**
	 * The constructor sets this to the newest activity. Every static method here opens files,
	 * builds views or starts activities through it, so none of them works before an HSActivity has
	 * been constructed.
	 */
	private static Context context;
	private static FrameLayout topLayout;	//全体を描画するレイアウト
	private static LinearLayout comLayout;	//広告を描画するレイアウト
	private static LinearLayout mainLayout;	//メインの描画するレイアウト
	private static MainView gmMainview;
	private Battle battle;

	public HSActivity() {
		context = this;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mAppC = new AppC(this);
		new Gamers(this).start();

        //ゲームのリソースデータ取得
        GameResorce gmResorce = new GameResorce(this);
        gmResorce.getResourceData();

        //スケール計算
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        float scaleWidth = (float)displayMetrics.widthPixels / 320;
        float scaleHeight = (float)displayMetrics.heightPixels / 480;

        // The 320x480 base screen is fitted inside the display by keeping the smaller factor. For
        // example, 720x1280 gives 2.25 for width and 2.667 for height, and 2.25 is kept so the
        // whole field stays visible.
        float gameScale = scaleWidth <= scaleHeight ? scaleWidth : scaleHeight;
        Propaties.setGameScale(gameScale);

        //プロパティの各種設定
        Propaties.reset();

        //App名設定
        Propaties.setPackageName(getPackageName());

        //AppVersion設定
        PackageManager packageManager = getPackageManager();
	    try{
	        PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
	        Propaties.setVersionName(packageInfo.versionName);
	    }catch( PackageManager.NameNotFoundException e ){
	    	// A missing package entry stores "None" instead of leaving the version unset.
	    	Propaties.setVersionName("None");
	    }

	    //アセットの作成
		ReadData.setAssetManager(context.getResources().getAssets());

		//各種データの読み込み
		ReadData.readMonData();
		ReadData.readItemData();

		//設定の読み込み
		loadSetting();

		//サウンド
		Sound.setContext(this);
		Sound.loadSE();

		//ウィンドウのタイトルバーを取る
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		//画面を点けたままにする
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		//データ初期化
		for(int i = 0; i < 4; ++i){
			// Starting values are written before LoadGameData, so a missing save file, or one that
			// stops early, leaves these defaults in place.
			Propaties.setChrName(i, "キャラ" + Common.hankakuNumToZenkaku(String.valueOf(i)));
			Common.setChrStatusInitialValue(i);
		}

		// All 17 maze entries start at 0 and entry 0 is then set to 2. The colosseum list does the
		// same over 10 entries. These counts match the loops in LoadGameData and SaveGameData.
		for(int i = 0; i < 17; ++i) Propaties.setCanMazeListInfo(i, 0);
		Propaties.setCanMazeListInfo(0, 2);
		for(int i = 0; i < 10; ++i) Propaties.setCanColosseumListInfo(i, 0);
		Propaties.setCanColosseumListInfo(0, 2);
		for(int i = 0; i < Const.MAX.CHR_CLASS; ++i) Propaties.setClassBookList(i, 0);
		for(int i = 0; i < Const.MAX.STONE; ++i) for(int j = 0; j < 4; ++j) Propaties.setStoneList(i, j, 0);
		for(int i = 0; i < 4; ++i) Propaties.setMedalList(i, 0);
		for(int i = 0; i < Const.MAX.MON; ++i) Propaties.setMonDictionary(i, 0);

		for(int i = 0; i < Const.MAX.PS_ITEM; ++i) for(int j = 0; j < Const.MAX.ITEM_INFO; ++j) Propaties.setPsItemInfo(i, j, 0);
		// Each pass builds one starting item through Common.makeEquipItem and setEquipItem, marks
		// PS item slot i as equipped and stores i in character i's right hand. The four characters
		// therefore hold slots 0 to 3.
		for(int i = 0; i < 4; ++i){
			Common.makeEquipItem(0, 1, 1, 6, 0, "");
			Common.setEquipItem();
			Propaties.setPsItemInfo(i, Const.PS_ITEM_INFO.EQUIPED, 1);
			Propaties.setChrInfo(i, Const.CHR_INFO.R_HAND, i);
		}
		Propaties.setPsGold(0L);
		Propaties.setGameInfo(Const.GAME_INFO.CP_MAP, 0);
		Propaties.setGameInfo(Const.GAME_INFO.CP_FLOOR, 0);

		//各種データの復旧
		LoadGameData();

		//ステータスValue計算
		for(int i = 0; i < 4; ++i) Common.calChrStatusValue(i);

		//初期化
		topLayout = new FrameLayout(this);
		setContentView(topLayout);

		battle = new Battle(this);
		Propaties.setProcessTime(0, 100);

		//描画
		gmResorce.getSystemResorce("bg_13", Const.SYSTEM_RES.BG, -1);
		Propaties.setProcess(Enum.PROCESS.TITLE_BLACK_IN);
		Propaties.setTouchKey(0);
		// loadSetting stores -1 only when no settings file exists, so only a first launch gets
		// this question. Either answer writes the file at once, which stops later launches from
		// asking. drawGame waits until the dialog is answered.
		if(Propaties.getBgmVol() == -1.0){
			new AlertDialog.Builder(this)
	        .setIcon(R.drawable.hs_icon)
	        .setTitle("無限の回廊")
	        .setMessage("BGMと効果音を鳴らしますか？")
	        .setPositiveButton("はい", new DialogInterface.OnClickListener() {
	         	public void onClick(DialogInterface dialog, int whichButton) {
	         		Propaties.setBgmVol(1.0f);
	         		Propaties.setSeVol(1.0f);
	         		saveSetting();
	         		drawGame();
	         	}
	        })
	        .setNegativeButton("いいえ", new DialogInterface.OnClickListener() {
	         	public void onClick(DialogInterface dialog, int whichButton) {
	         		Propaties.setBgmVol(0.0f);
	         		Propaties.setSeVol(0.0f);
	         		saveSetting();
	         		drawGame();
	         	}
	        })
	        .show();
		}else{
			drawGame();
		}
	}

	private static void drawGame(){
		// The ad layout fills the parent and is aligned to the bottom. The game view sits in a
		// 320x480 base area sized through Common.getIntDimension. After removing the old views,
		// the loop below spins until Propaties.getMainThread() turns false, so no new MainView is
		// made while that flag is set.
		topLayout.removeAllViews();
		while(Propaties.getMainThread());
		comLayout = new LinearLayout(context);
		comLayout.setGravity(Gravity.BOTTOM);
		comLayout.setOrientation(LinearLayout.VERTICAL);
		topLayout.addView(comLayout, new FrameLayout.LayoutParams(
	 			LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, Gravity.CENTER_HORIZONTAL));

		View com1 = mAppC.loadSimpleView("green", "red");
		comLayout.addView(com1);

		gmMainview = new MainView(context);
		mainLayout = new LinearLayout(context);
		mainLayout.setGravity(Gravity.TOP);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		// mainLayout is added after comLayout, so the FrameLayout draws it on top.
		topLayout.addView(mainLayout, new FrameLayout.LayoutParams(
				Common.getIntDimension(320.0f),
				Common.getIntDimension(480.0f), Gravity.CENTER_HORIZONTAL));
		mainLayout.addView(gmMainview, new LinearLayout.LayoutParams(
				Common.getIntDimension(320.0f),
				Common.getIntDimension(480.0f), 1));

		Sound.stopBGM();
		// BGM 6 is started with the second argument true, after any playing BGM is stopped.
		Sound.playBGM(6, true);
	}

	/*
	 * 設定ファイルの読み込み
	 */
	public static void loadSetting(){
		// Reads four 4-byte ints in the order saveSetting writes them: BGM volume and SE volume as
		// percentages, the item rank, then the auto-save flag. A stored 70 becomes volume 0.70.
		FileInputStream fis;
		int bgm, se;
		byte data_int[] = new byte[4];
		File file = context.getFileStreamPath("HS_SETTING");
		boolean isExists = file.exists();

		if(isExists){
			try {
				fis = context.openFileInput("HS_SETTING");

				fis.read(data_int);
				bgm = Common.getInt(data_int, 0);
				float vol_bgm = (float) bgm / 100;

				fis.read(data_int);
				se = Common.getInt(data_int, 0);
				float vol_se = (float) se / 100;
				Propaties.setBgmVol(vol_bgm);
				Propaties.setSeVol(vol_se);

				fis.read(data_int);
				Propaties.setGetItemRank(Common.getInt(data_int, 0));

				// 自動セーブフラグ
				// A file from a version without this flag ends before it, and the flag reads as 0.
				if(fis.read(data_int) < 4) Arrays.fill(data_int, (byte) 0);
				int prm = Common.getInt(data_int, 0);
				// Any flag other than 0 or 1 is taken as 0.
				if(prm < 0 || prm > 1) prm = 0;
				Propaties.setAutoSave(prm);

				fis.close();
			} catch (EOFException e) {
				// On a read error, values already set stay, the rest keep whatever Propaties held
				// before, and the error is only printed.
				e.printStackTrace();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else{
			// A volume of -1 marks the volumes as never chosen, which makes onCreate show the
			// sound dialog.
			Propaties.setBgmVol(-1.0f);
			Propaties.setSeVol(-1.0f);
			Propaties.setGetItemRank(0);
			Propaties.setAutoSave(0);
		}
	}

	/*
	 * 設定ファイルの書き出し
	 */
	public static void saveSetting(){
		// Writes the fields in the order loadSetting reads them. Volumes are stored as rounded
		// percentages, so 0.704 gives (int)(70.4 + 0.5) = 70. MODE_PRIVATE replaces any earlier
		// file.
		FileOutputStream fos;
		byte[] data_int = new byte[4];
		int prm;

		try{
			fos = context.openFileOutput("HS_SETTING", Context.MODE_PRIVATE);

			prm = (int)(100 * Propaties.getBgmVol() + 0.5f);
			Common.printInt(data_int, 0, prm);
			fos.write(data_int);

			prm = (int)(100 * Propaties.getSeVol() + 0.5f);
			Common.printInt(data_int, 0, prm);
			fos.write(data_int);

			prm = Propaties.getGetItemRank();
			Common.printInt(data_int, 0, prm);
			fos.write(data_int);

			prm = Propaties.getAutoSave();
			if(prm < 0 || prm > 1) prm = 0;
			Common.printInt(data_int, 0, prm);
			fos.write(data_int);

			fos.close();
		}catch(FileNotFoundException e){
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/*
	 * ゲームデータの読み込みコマンド
	 */
	public static void LoadGameData(){
		// Reads two files together. HS_GAMEDATA holds untagged ints and one long. HS_ITEMNAMEDATA
		// holds one UTF-8 line per PS item, followed by the four character names. Every loop must
		// match SaveGameData in order and count. The data-load flag starts false and becomes true
		// only after every section is read without an exception.
		FileInputStream fis = null;
		BufferedReader br = null;
		byte[] data_int = new byte[4];
		byte[] data_long = new byte[8];
		Propaties.setDataLoad(false);

		File file = context.getFileStreamPath("HS_GAMEDATA");
		boolean isExists = file.exists();

		if(isExists){
			try {
				fis = context.openFileInput("HS_GAMEDATA");

				InputStream is = context.openFileInput("HS_ITEMNAMEDATA");
				// 文字エンコーディングにUTF-8を指定
				InputStreamReader isr = new InputStreamReader(is, "UTF-8");
				br = new BufferedReader(isr);

				// Each character has 17 info ints, two ints per class (indices 0 and 1), then 2 x
				// 4 x 2 skill ints.
				for(int i = 0; i < 4; ++i){
					for(int j = 0; j < 17; ++j){
						fis.read(data_int);
						Propaties.setChrInfo(i, j, Common.getInt(data_int, 0));
					}
					for(int j = 0; j < Const.MAX.CHR_CLASS; ++j){
						for(int k = 0; k < 2; ++k){
							fis.read(data_int);
							Propaties.setChrClassInfo(i, j, k, Common.getInt(data_int, 0));
						}
					}
					for(int j = 0; j < 2; ++j){
						for(int k = 0; k < 4; ++k){
							for(int l = 0; l < 2; ++l){
								fis.read(data_int);
								Propaties.setChrSkillInfo(i, j, k, l, Common.getInt(data_int, 0));
							}
						}
					}
				}

				fis.read(data_long);
				Propaties.setPsGold(Common.getLong(data_long, 0));

				for(int i = 0; i < Const.MAX.PS_ITEM; ++i){
					// Names and info are interleaved by item index: for each item, one text line
					// is read, then ITEM_INFO ints from the binary file.
					Propaties.setPsItemName(i, br.readLine());
					for(int j = 0; j < Const.MAX.ITEM_INFO; ++j){
						fis.read(data_int);
						Propaties.setPsItemInfo(i, j, Common.getInt(data_int, 0));
					}
				}

				String readName;
				for(int i = 0; i < 4; ++i){
					readName = br.readLine();
					// A missing name line, where readLine returns null at end of file, keeps the
					// default name set in onCreate.
					if(readName != null){
						Propaties.setChrName(i, readName);
					}
				}

				for(int i = 0; i < 17; ++i){
					fis.read(data_int);
					Propaties.setCanMazeListInfo(i, Common.getInt(data_int, 0));
				}
				for(int i = 0; i < Const.MAX.CHR_CLASS; ++i){
					fis.read(data_int);
					Propaties.setClassBookList(i, Common.getInt(data_int, 0));
				}
				for(int i = 0; i < Const.MAX.STONE; ++i) for(int j = 0; j < 4; ++j){
					fis.read(data_int);
					Propaties.setStoneList(i, j, Common.getInt(data_int, 0));
				}
				for(int i = 0; i < 10; ++i){
					fis.read(data_int);
					Propaties.setCanColosseumListInfo(i, Common.getInt(data_int, 0));
				}
				for(int i = 0; i < 4; ++i){
					fis.read(data_int);
					Propaties.setMedalList(i, Common.getInt(data_int, 0));
				}
				for(int i = 0; i < Const.MAX.MON; ++i){
					fis.read(data_int);
					Propaties.setMonDictionary(i, Common.getInt(data_int, 0));
				}

				//転職データの読み込みを分けた
				// A file from a version without the sections below ends here, and they read as 0.
				for(int i = 0; i < 4; ++i){
					for(int j = 0; j < Const.MAX.CHR_CLASS; ++j){
						// This loop runs once, for class info index 2, which is stored apart from
						// indices 0 and 1. Negative values become 0.
						for(int k = 2; k < 3; ++k){
							if(fis.read(data_int) < 4) Arrays.fill(data_int, (byte) 0);
							int prm = Common.getInt(data_int, 0);
							if(prm < 0) prm = 0;
							Propaties.setChrClassInfo(i, j, k, prm);
						}
					}
				}
				//中断した迷宮の番号
				if(fis.read(data_int) < 4) Arrays.fill(data_int, (byte) 0);
				int prm = Common.getInt(data_int, 0);
				if(prm < 0) prm = 0;
				Propaties.setGameInfo(Const.GAME_INFO.CP_MAP, prm);
				//中断した階層
				if(fis.read(data_int) < 4) Arrays.fill(data_int, (byte) 0);
				prm = Common.getInt(data_int, 0);
				if(prm < 0) prm = 0;
				Propaties.setGameInfo(Const.GAME_INFO.CP_FLOOR, prm);
				//ソートの設定値
				for(int i = 0; i < 10; ++i){
					for(int j = 0; j < 8; ++j){
						if(fis.read(data_int) < 4) Arrays.fill(data_int, (byte) 0);
						prm = Common.getInt(data_int, 0);
						if(prm < 0) prm = 0;
						// Even columns are clamped to 0..30 and odd columns to 0..1. For example,
						// a stored 45 in column 2 becomes 30, and -3 in any column becomes 0.
						if(j % 2 == 0){ if(prm > 30) prm = 30; }
						else{ if(prm > 1) prm = 1; }
						Propaties.setSortInfo(i, j, prm);
					}
				}

				br.close();
				fis.close();
				Propaties.setDataLoad(true);
			} catch (FileNotFoundException e) {
				// A missing HS_ITEMNAMEDATA arrives here before anything is read. It leaves the
				// onCreate defaults in place and the data-load flag false.
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Closes the streams also when a file is missing or a read fails; a second close
				// does nothing.
				try {
					if(br != null) br.close();
					if(fis != null) fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}

	/*
	 * ゲームデータの書き込みコマンド
	 */
	public static void SaveGameData(){
		// Writes both files in the order LoadGameData reads them. A field appended at the end of
		// HS_GAMEDATA reads as 0 from older, shorter files, because LoadGameData pads short reads
		// with zeros.
		FileOutputStream fos;
		BufferedWriter bw;
		byte[] data_int = new byte[4];
		byte[] data_long = new byte[8];

		try{
			fos = context.openFileOutput("HS_GAMEDATA", Context.MODE_PRIVATE);

			OutputStream os = context.openFileOutput("HS_ITEMNAMEDATA", Context.MODE_PRIVATE);
			bw = new BufferedWriter(new OutputStreamWriter(os));

			for(int i = 0; i < 4; ++i){
				for(int j = 0; j < 17; ++j){
					Common.printInt(data_int, 0, Propaties.getChrInfo(i, j));
					fos.write(data_int);
				}
				for(int j = 0; j < Const.MAX.CHR_CLASS; ++j){
					for(int k = 0; k < 2; ++k){
						Common.printInt(data_int, 0, Propaties.getChrClassInfo(i, j, k));
						fos.write(data_int);
					}
				}
				for(int j = 0; j < 2; ++j){
					for(int k = 0; k < 4; ++k){
						for(int l = 0; l < 2; ++l){
							Common.printInt(data_int, 0, Propaties.getChrSkillInfo(i, j, k, l));
							fos.write(data_int);
						}
					}
				}
			}

			Common.printLong(data_long, 0, Propaties.getPsGold());
			fos.write(data_long);

			for(int i = 0; i < Const.MAX.PS_ITEM; ++i){
				// The newline makes each name come back as one readLine result in LoadGameData.
				bw.append(Propaties.getPsItemName(i) + "\n");
				for(int j = 0; j < Const.MAX.ITEM_INFO; ++j){
					Common.printInt(data_int, 0, Propaties.getPsItemInfo(i, j));
					fos.write(data_int);
				}
			}

			for(int i = 0; i < 4; ++i) bw.append(Propaties.getChrName(i) + "\n");

			for(int i = 0; i < 17; ++i){
				Common.printInt(data_int, 0, Propaties.getCanMazeListInfo(i));
				fos.write(data_int);
			}
			for(int i = 0; i < Const.MAX.CHR_CLASS; ++i){
				Common.printInt(data_int, 0, Propaties.getClassBookList(i));
				fos.write(data_int);
			}
			for(int i = 0; i < Const.MAX.STONE; ++i) for(int j = 0; j < 4; ++j){
				Common.printInt(data_int, 0, Propaties.getStoneList(i, j));
				fos.write(data_int);
			}
			for(int i = 0; i < 10; ++i){
				Common.printInt(data_int, 0, Propaties.getCanColosseumListInfo(i));
				fos.write(data_int);
			}
			for(int i = 0; i < 4; ++i){
				Common.printInt(data_int, 0, Propaties.getMedalList(i));
				fos.write(data_int);
			}
			for(int i = 0; i < Const.MAX.MON; ++i){
				Common.printInt(data_int, 0, Propaties.getMonDictionary(i));
				fos.write(data_int);
			}

			//転職データの保存を分けた
			for(int i = 0; i < 4; ++i){
				for(int j = 0; j < Const.MAX.CHR_CLASS; ++j){
					for(int k = 2; k < 3; ++k){
						Common.printInt(data_int, 0, Propaties.getChrClassInfo(i, j, k));
						fos.write(data_int);
					}
				}
			}
			//中断した迷宮の番号
			Common.printInt(data_int, 0, Propaties.getGameInfo(Const.GAME_INFO.CP_MAP));
			fos.write(data_int);
			//中断した階層
			Common.printInt(data_int, 0, Propaties.getGameInfo(Const.GAME_INFO.CP_FLOOR));
			fos.write(data_int);
			//ソートの設定値を保存
			for(int i = 0; i < 10; ++i){
				for(int j = 0; j < 8; ++j){
					Common.printInt(data_int, 0, Propaties.getSortInfo(i, j));
					fos.write(data_int);
				}
			}

			// BufferedWriter holds text until it is flushed, so the names reach HS_ITEMNAMEDATA
			// here.
			bw.flush();
			bw.close();
			fos.close();
		}catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	 /**
	  * On back, calls callCutinFinish with 0, 1 and 2 on the AppC object. For every key, it
	  * returns false to report the key as not consumed.
	  */
	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		 //戻るボタンが押された時の処理
		 if(keyCode == KeyEvent.KEYCODE_BACK){
			 mAppC.callCutinFinish(0);
			 mAppC.callCutinFinish(1);
			 mAppC.callCutinFinish(2);
		 }
		 return false;
	 }

	/**
	 * Starts InputActivity through the static context, so it can be called without an activity at
	 * hand. InputActivity reads menu value (9,0) for the character and (9,1) for the dialog type,
	 * so both must be set before this call.
	 */
	public static void doInputActivity(){
		 Intent intent = new Intent();
    	 intent.setClass(context, InputActivity.class);
    	 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	 context.startActivity(intent);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		finishGame();
	}

	/**
	 * Removes the views and spins until Propaties.getMainThread() is false. Then it releases sound
	 * and drops the shared GameResorce images before finishing.
	 */
	private void finishGame(){
		topLayout.removeAllViews();
		while(Propaties.getMainThread());
		Sound.stopBGM();
		Sound.destroySound();
		GameResorce.imgSystem = null;
		GameResorce.imgMon = null;
		finish();
	}

	@Override
	public void onPause() {
		super.onPause();

		// BGM is paused in both onPause and onStop, and restarted in both onRestart and onResume.
		Sound.pauseBGM();
	}

	@Override
	public void onRestart() {
		super.onRestart();

		Sound.reStartBGM();
	}

	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public void onResume() {
		super.onResume();

		mAppC.initCutin();
		Sound.reStartBGM();
	}

	@Override
	public void onStop() {
		super.onStop();

		Sound.pauseBGM();
	}

	// Leaderboard
	public void incPlayCount() {
		mAppC.Gamers.incPlayCount();
	}
	public int getPlayCount() {
		return mAppC.Gamers.getPlayCount();
	}

	public void setScore(int score) {
		// Always posts to leaderboard 44, while getLeaderBoard reads any id.
		mAppC.Gamers.setLeaderBoard(44, score);
	}
	public LeaderBoard getLeaderBoard(int id) {
		return mAppC.Gamers.getLeaderBoard(id);
	}
}
