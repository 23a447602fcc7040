/*
 * Shows one dialog to edit a character picked earlier in the game's menu. Menu value (9,1) picks
 * the dialog: 0 chooses one of eight appearances and 1 enters a name of up to six characters. Menu
 * value (9,0) picks the character. Confirming writes the choice into Propaties and finishes the
 * activity, and the name dialog can also be cancelled without changes.
 */
package jp.gr.java_conf.studiolin.hs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

public class InputActivity extends Activity {
	private int selectFace;
    /**
     * LengthFilter cuts any typed or pasted text to six characters.
     */
    private InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(6)};
    /**
     * A position in this list is the value stored as CHR_INFO.NO, so the order of indices 0 to 7
     * must stay fixed.
     */
    private CharSequence[] items = { "男性１", "男性２", "男性３", "男性４", "女性１", "女性２", "女性３", "女性４" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		int selectTypePos = Propaties.getMenuValue(9, 1);

		//ウィンドウのタイトルバーを取る
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// showDialog calls onCreateDialog only the first time an id is shown in this activity. An
		// id other than 0 or 1 gets null, and no dialog appears.
		showDialog(selectTypePos);
	}

	/**
     * ダイアログの作成
     */
	@Override
    protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		int selectChrPos = Propaties.getMenuValue(9, 0);
		if(id == 0){
			int chrNo = Propaties.getChrInfo(selectChrPos, Const.CHR_INFO.NO);
			// selectFace starts at the current appearance, so pressing 決定 without touching the
			// list keeps it.
			selectFace = chrNo;
			//dialogにダイアログの情報を代入
			dialog = new AlertDialog.Builder(this)
            .setTitle("容姿を選択")
            .setCancelable(false)
            .setSingleChoiceItems(items, chrNo, new DialogInterface.OnClickListener()
            {
            	// ラジオボタン　選択変更時のイベントを受け取るリスナ
            	public void onClick(DialogInterface dialog, int item){
            		selectFace = item;
            	}
            })
            // 確定ボタン追加
            .setPositiveButton("決定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
            		// 選択されたキャラ
            		int selectChrPos = Propaties.getMenuValue(9, 0);
            		Propaties.setChrInfo(selectChrPos, Const.CHR_INFO.NO, selectFace);
            		dialog.cancel();
            		finish();
                }
            })
            .show();
		}else if(id == 1){
			// The field is prefilled with the current name. 決定 stores whatever text remains, even
			// an empty string, while 取消 finishes without changing the name.
			View input = LayoutInflater.from(this).inflate(R.layout.name_input_dialog, null);
			final EditText editText = input.findViewById(R.id.dialog_edittext);
			editText.setFilters(filters);
			editText.setText(Propaties.getChrName(selectChrPos));

			//ダイアログの作成と表示
		            dialog = new AlertDialog.Builder(this)
		            .setIcon(android.R.drawable.ic_dialog_alert)	//アイコンの指定
		            .setTitle("名前を入力")
		            .setView(input)
		            .setCancelable(false)
		            //OKボタンが押された時のコールバック
		            .setPositiveButton("決定", new DialogInterface.OnClickListener()
		            {
		                public void onClick(DialogInterface dialog, int whichButton)
		                {
		                		// 選択されたキャラ
		                		int selectChrPos = Propaties.getMenuValue(9, 0);
		                		Propaties.setChrName(selectChrPos, editText.getText().toString());
		                		finish();
		                }
		            })
		            //キャンセルボタンが押された時のコールバック
		            .setNegativeButton("取消", new DialogInterface.OnClickListener()
		            {
		                public void onClick(DialogInterface dialog, int whichButton)
		                {
		                		finish();
		                }
		            })			//ダイアログの作成
		        	.create();
		}
		return dialog;
    }

	@Override
	public void onPause(){
		super.onPause();
	}

	@Override
	public void onRestart(){
		super.onRestart();

		Sound.reStartBGM();
	}

	@Override
	public void onStart(){
		super.onStart();
	}

	@Override
	public void onResume(){
		super.onResume();

		Sound.reStartBGM();
	}

	@Override
	public void onStop(){
		super.onStop();
	}
}
