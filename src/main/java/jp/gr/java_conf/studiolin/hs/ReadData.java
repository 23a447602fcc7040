/*
 * Loads the monster and item tables from app assets into Propaties, pairing each line of a UTF-8
 * name file with a fixed-size record in a binary status file that is read whole into memory.
 * setAssetManager must be called before either reader, because both open their assets through the
 * stored manager. Each reader returns true once every name line is consumed and false on an I/O
 * failure, and it closes both streams in its finally block.
 */
package jp.gr.java_conf.studiolin.hs;

import android.content.res.AssetManager;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ReadData {
	// /////////////////////////////////////////////////////////////////////////
	// ■内部変数定義
	// /////////////////////////////////////////////////////////////////////////
	private static AssetManager assetManager;

	// /////////////////////////////////////////////////////////////////////////
	// ■アセットマネージャをセット
	// /////////////////////////////////////////////////////////////////////////
	public static void setAssetManager(final AssetManager m) {
		assetManager = m;
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■モンスターデータを読み込む
	// /////////////////////////////////////////////////////////////////////////
	public static boolean readMonData() {
		String str;
		InputStream is;
		BufferedReader br = null;
		BufferedInputStream bis = null;
		byte[] data;
		try {
			// モンスター名の取得
			is = assetManager.open("mon/mon_name.dat");
			InputStreamReader isr = new InputStreamReader(is, "UTF-8");
			final int defaultBufSize = 1024;
			br = new BufferedReader(isr, defaultBufSize);
			int count = 0;
			int offset;
			// ステータスの取得
			is = assetManager.open("mon/mon_status.dat");
			bis = new BufferedInputStream(is);
			// The status file is read into one array sized by available(), and the nth name line
			// is paired with the nth record.
			data = new byte[bis.available()];
			bis.read(data, 0, bis.available());
			offset = 0;
			while ((str = br.readLine()) != null) {
				// データ名設定
				Propaties.setMonName(count, str);
				// Each monster record is 13 little-endian unsigned 16-bit values, or 26 bytes, so
				// record n starts at byte 26n; for example, bytes 0x34 then 0x12 give 0x1234,
				// which is 4660.
				for (int i = 0; i < 13; i++) {
					Propaties.setMonInfo(count, i, ((data[offset + 1] & 255) << 8)
							| (data[offset] & 255));
					offset += 2;
				}
				count++;
			}
			return true;
		} catch (IOException t) {
			return false;
		} finally {
			try {
				if (br != null) {
					br.close();
				}
				if (bis != null) {
					bis.close();
				}
			} catch (IOException e) {
				// A close failure returns false from finally, and that replaces a true already
				// returned from the try block.
				return false;
			}
		}
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■アイテムデータを読み込む
	// /////////////////////////////////////////////////////////////////////////
	public static boolean readItemData() {
		String str;
		InputStream is;
		BufferedReader br = null;
		BufferedInputStream bis = null;
		byte[] data;
		try {
			// アイテム名の取得
			is = assetManager.open("item/item_name.dat");
			InputStreamReader isr = new InputStreamReader(is, "UTF-8");
			final int defaultBufSize = 1024;
			br = new BufferedReader(isr, defaultBufSize);
			int count = 0;
			int offset;
			// ステータスの取得
			is = assetManager.open("item/item_status.dat");
			bis = new BufferedInputStream(is);
			data = new byte[bis.available()];
			bis.read(data, 0, bis.available());
			offset = 0;
			while ((str = br.readLine()) != null) {
				// データ名設定
				Propaties.setEquipName(count, str);
				// Item records are one byte each, masked with 255 so that 0xFF becomes 255 rather
				// than -1.
				Propaties.setEquipInfo(count, data[offset] & 255);
				offset++;
				count++;
			}
			return true;
		} catch (IOException t) {
			return false;
		} finally {
			try {
				if (br != null) {
					br.close();
				}
				if (bis != null) {
					bis.close();
				}
			} catch (IOException e) {
				return false;
			}
		}
	}
}
