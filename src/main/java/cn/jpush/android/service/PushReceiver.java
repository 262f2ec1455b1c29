package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.JPushConstants;
import cn.jpush.android.action.EventReporter;
import cn.jpush.android.action.PushActionHandler;
import cn.jpush.android.api.PushApi;
import cn.jpush.android.data.ActionData;
import cn.jpush.android.data.DataUtil;
import cn.jpush.android.data.NotificationMessage;
import cn.jpush.android.data.PushEntity;
import cn.jpush.android.data.PushMessage;
import cn.jpush.android.util.Logger;
import cn.jpush.android.util.NetworkUtil;
import cn.jpush.android.util.StringUtil;
import cn.jpush.android.util.SystemUtil;

import java.io.File;

public class PushReceiver extends BroadcastReceiver {
	private static final String[] decodedStrings;
	public static PushMessage pendingMessage;

	// 解码字符串表
	static {
		String[] strings = new String[51];
		int slot = 0;
		String string = "_@t%cjVb$GjG";
		int flag = -1;
		outer: while (true) {
			char[] characters = string.toCharArray();
			int length = characters.length;
			int index = 0;
			int skipDecode;
			if (length <= 1)
				skipDecode = 0;
			else
				skipDecode = 1;
			while (true) {
				if (skipDecode == 0) {
					int lix = index;
					char[] mutatedCharacters = characters;
					for (;;) {
						char character = mutatedCharacters[index];
						int value;
						switch (lix % 5) {
						case 0:
						  value = 15;
						  break;
						case 1:
						  value = 53;
						  break;
						case 2:
						  value = 7;
						  break;
						case 3:
						  value = 77;
						  break;
						default:
						  value = 49;
						  break;
						}
						mutatedCharacters[index] = (char) (value ^ character);
						index = lix + 1;
						if (length != 0)
							break;
						mutatedCharacters = characters;
						lix = index;
						index = length;
					}
					skipDecode = 1;
					continue;
				}
				if (length <= index) {
					String result = new String(characters).intern();
					switch (flag) {
					case 0:		strings[slot] = result; slot = 2; string = "\u007fTd&PhP="; flag = 1;	continue outer;
					case 1: 	strings[slot] = result; slot = 3; string = "/\u0015\u7f3d\u5c5c\u5ff4\u970f\u76b1\u7ec3\u4ebb"; flag = 2;	continue outer;
					case 2: 	strings[slot] = result; slot = 4; string = "{Zf>EPXt*"; flag = 3;	continue outer;
					case 3: 	strings[slot] = result; slot = 5; string = "]Pd(XyPcmA}Z\u007f4\u0011f[s(_{\u0019'>Y`B' ^kP=m"; flag = 4;	continue outer;
					case 4: 	strings[slot] = result; slot = 6; string = "l[)'AzFocPaQu\"Xk\u001bn#Ej[scxAfS\u000c}CjC\u0002fAyH\u000cuJq"; flag = 5;	continue outer;
					case 5: 	strings[slot] = result; slot = 7; string = "{Zf>EP[f T"; flag = 6;	continue outer;
					case 6: 	strings[slot] = result; slot = 8; string = "]Pd(XyPcmXaAb#E/Bn9Y`@smPlAn\"_"; flag = 7;	continue outer;
					case 7: 	strings[slot] = result; slot = 9; string = "`[U(Rj\\q(\u0011\"\u0015"; flag = 8;	continue outer;
					case 8: 	strings[slot] = result; slot = 10; string = "nEw!XlTs$^a\u001aq#U!Ti)C`\\ccAnVl,Vj\u0018f?Rg\\q("; flag = 9;	continue outer;
					case 9: 	strings[slot] = result; slot = 11; string = "3@t(B\"Eb?\\fFt$^a\u000b"; flag = 10;	continue outer;
					case 10: 	strings[slot] = result; slot = 12; string = "a@k!"; flag = 11;	continue outer;
					case 11: 	strings[slot] = result; slot = 13; string = "aZs$n{Zf>E"; flag = 12;	continue outer;
					case 12:	strings[slot] = result; slot = 14; string = "n[c?^fQ)$_{Pi9\u001fnVs$^a\u001bW\u000crDt@\u0008nNqC\u0008u"; flag = 13;	continue outer;
					case 13:	strings[slot] = result; slot = 15; string = "AZ'?TlPn;T}\u0015a\"C/Ao(\u0011aZs$WfVf9X`[*\"Aj[b)\u0011nVs$^a"; flag = 14;	continue outer;
					case 14:	strings[slot] = result; slot = 16; string = "\u301f\u007fW8Bg\u3024\u5e93\u7565\u0011"; flag = 15;	continue outer;
					case 15:	strings[slot] = result; slot = 17; string = "LZi#TlAn;X{L'>EnAbm"; flag = 16;	continue outer;
					case 16:	strings[slot] = result; slot = 18; string = "]Pd(XyPcm_zYkmXaAb#E"; flag = 17;	continue outer;
					case 17:	strings[slot] = result; slot = 19; string = "n[c?^fQ)$_{Pi9\u001fnVs$^a\u001bQ\u0004tX"; flag = 18;	continue outer;
					case 18:	strings[slot] = result; slot = 20; string = "nEw"; flag = 19;	continue outer;
					case 19:	strings[slot] = result; slot = 21; string = "}\\d%nlZi9TaA"; flag = 20;	continue outer;
					case 20:	strings[slot] = result; slot = 22; string = "n[c?^fQ)#T{\u001bd\"_a\u001bD\u0002\u007fApD\u0019xY|S\u0014nL}F\u0003vJ"; flag = 21;	continue outer;
					case 21:	strings[slot] = result; slot = 23; string = "AZs$WfVf9X`['\"Aj[b)\u001d/A~=T5\u0015"; flag = 22;	continue outer;
					case 22:	strings[slot] = result; slot = 24; string = "\uff03\u8bc2\u68c7\u67a8\u0011N[c?^fQJ,_fSb>E!Mj!\u0011\u4e22\u76b1'"; flag = 23;	continue outer;
					case 23:	strings[slot] = result; slot = 25; string = "bPt>PhP"; flag = 24;	continue outer;
					case 24:	strings[slot] = result; slot = 26; string = "n[c?^fQ)$_{Pi9\u001fnVs$^a\u001bW\u000crDt@\u0008n]pJ\u0002gJq"; flag = 25;	continue outer;
					case 25:	strings[slot] = result; slot = 27; string = "l[)'AzFocPaQu\"Xk\u001bn#Ej[sc\u007f@aN\u000bxLtS\u0004~AjH\u001dtApC\u0012a]z_\u0014"; flag = 26;	continue outer;
					case 26:	strings[slot] = result; slot = 28; string = "aZD\"_aPd9Xy\\s4"; flag = 27;	continue outer;
					case 27:	strings[slot] = result; slot = 29; string = "l[)'AzFocPaQu\"Xk\u001bn#Ej[sc\u007f@aN\u000bxLtS\u0004~AjU\u0008rJ|Q\u0008uPeU\u0002iV"; flag = 28;	continue outer;
					case 28:	strings[slot] = result; slot = 30; string = "n[c?^fQ)$_{Pi9\u001fnVs$^a\u001bE\u0002~[jD\u0002|_yB\u0019tK"; flag = 29;	continue outer;
					case 29:	strings[slot] = result; slot = 31; string = "/\\tm_`A'%PaQk(U"; flag = 30;	continue outer;
					case 30:	strings[slot] = result; slot = 32; string = "\u0005"; flag = 31;	continue outer;
					case 31:	strings[slot] = result; slot = 33; string = "l[)'AzFocPaQu\"Xk\u001bI\u0002eFsN\u000ep[|H\u0003n[lW\u0008"; flag = 32;	continue outer;
					case 32:	strings[slot] = result; slot = 34; string = "!Eb?\\fFt$^a\u001bM\u001dd\\}X\u0000t\\fF\nt"; flag = 33;	continue outer;
					case 33:	strings[slot] = result; slot = 35; string = "\\Pi)\u0011{]bm_`An+XlTs$^a\u0018h=TaPcmPlAn\"_/Ahm"; flag = 34;	continue outer;
					case 34:	strings[slot] = result; slot = 36; string = "bF`\u0012Xk"; flag = 35;	continue outer;
					case 35:	strings[slot] = result; slot = 37; string = "3Gb.TfCb?\u000f/\u001a'qBjGq$Rj\u000b"; flag = 36;	continue outer;
					case 36:	strings[slot] = result; slot = 38; string = "l[)'AzFocPaQu\"Xk\u001bn#Ej[sc\u007f@aN\u000bxLtS\u0004~AjH\u001dtApC"; flag = 37;	continue outer;
					case 37:	strings[slot] = result; slot = 39; string = "{Zf>EPA~=T"; flag = 38;	continue outer;
					case 38:	strings[slot] = result; slot = 40; string = "/\u0015\u7f3d\u5c5c\u5ff4\u970f\u76b1\u6744\u961d"; flag = 39;	continue outer;
					case 39:	strings[slot] = result; slot = 41; string = "n[c?^fQ)$_{Pi9\u001fnVs$^a\u001bR\u001et]jW\u001ft\\pI\u0019"; flag = 40;	continue outer;
					case 40:	strings[slot] = result; slot = 42; string = "/]f>\u0011aZ')P{T"; flag = 41;	continue outer;
					case 41:	strings[slot] = result; slot = 43; string = "Eer>Y/\u9178\u7f69"; flag = 42;	continue outer;
					case 42:	strings[slot] = result; slot = 44; string = "Z[b5AjVs(U/Ef.ZnRbmUnAfw\u0011"; flag = 43;	continue outer;
					case 43:	strings[slot] = result; slot = 45; string = "LZi#TlAn;X{L'.Yn[`(U5\u0015"; flag = 44;	continue outer;
					case 44:	strings[slot] = result; slot = 46; string = "/\u0015\u672d\u6b2e\u785f\u9142\u7f5b\u63af\u904c"; flag = 45;	continue outer;
					case 45:	strings[slot] = result; slot = 47; string = "aPs:^}^N#W`"; flag = 46;	continue outer;
					case 46:	strings[slot] = result; slot = 48; string = "\u007fT~!^nQ"; flag = 47;	continue outer;
					case 47:	strings[slot] = result; slot = 49; string = "l[)'AzFocPaQu\"Xk\u001bC\u0002fAyH\u000cuJqX\u0000t\\fF\nt"; flag = 48;	continue outer;
					case 48:	strings[slot] = result; slot = 50; string = "|]h:nbZc("; flag = 49;	continue outer;
					case 49:	strings[slot] = result; decodedStrings = strings; pendingMessage = null;	break outer;
					default:	strings[slot] = result; slot = 1; string = "l[)'AzFocPaQu\"Xk\u001bJ\u001evP|C"; flag = 0;	continue outer;
					}
				}
				skipDecode = 0;
			}
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			Logger.warn(decodedStrings[0], decodedStrings[18]);
			return;
		}
		String action;
		try {
			action = intent.getAction();
			Logger.debug(decodedStrings[0], decodedStrings[9] + action);
		} catch (NullPointerException e) {
			Logger.warn(decodedStrings[0], decodedStrings[8]);
			return;
		}
		if (action == null) {
			return;
		}
		if (!JPushConstants.isValid(context.getApplicationContext())) {
			return;
		}
		if (action.equals(decodedStrings[30])) {
			SystemUtil.prepare(context);
			ServiceHelper.startDelayed(context, 500);
		} else if (action.equals(decodedStrings[14])) {
			String dataString = intent.getDataString();
			if (dataString != null) {
				if (dataString.trim().length() > 8
						&& dataString.startsWith(decodedStrings[2])) {
					String packageName = dataString.substring(8);
					String installRecord = DataUtil.query(context, packageName);
					EventReporter.report(context,
							UrlHelper.addedReport(packageName));
					try {
						if (!TextUtils.isEmpty(installRecord)) {
							String[] fields = installRecord.split(",");
							if (fields.length > 0) {
								String messageId = fields[0];
								EventReporter.reportMessage(messageId, 1002, null, context);
								String component;
								if (fields.length >= 2) {
									component = fields[1];
								} else {
									component = "";
								}
								String openId = "";
								if (fields.length >= 3) {
									openId = fields[2];
								}

								Logger.error();
								if (!component.equals(decodedStrings[12])
										&& !NetworkUtil.isComponentAvailable(context, packageName, component)) {
									Logger.debug();
									EventReporter.reportMessage(messageId, 1100, null, context);
								}
								if (!StringUtil.isEmpty(openId))
									messageId = openId;
								PushApi.open(context, messageId);
							}
						}
					} catch (Exception e) {
						e.getMessage();
						Logger.error();
					}
				} else {
					Logger.warn(decodedStrings[0], decodedStrings[44] + dataString);
				}
			} else {
				Logger.warn(decodedStrings[0], action + decodedStrings[42]);
			}
		} else if (action.equals(decodedStrings[26])) {
			String dataString = intent.getDataString();
			if (dataString != null) {
				if (dataString.trim().length() > 8
						&& dataString.startsWith(decodedStrings[2])) {
					EventReporter.report(context,
							UrlHelper.removedReport(dataString.substring(8)));
				} else {
					Logger.warn(decodedStrings[0], decodedStrings[44] + dataString);
				}
			} else {
				Logger.warn(decodedStrings[0], action + decodedStrings[42]);
			}
		} else if (action.equals(decodedStrings[41])) {
			ServiceHelper.restart(context);
		} else if (action.equals(decodedStrings[6])) {
			PushMessage message = (PushMessage) intent.getSerializableExtra(decodedStrings[49]);
			if (message != null && message.isReady()) {
				EventReporter.reportMessage(message.messageId, 1015, null, context);
				NotificationMessage downloaded = (NotificationMessage) message;
				Intent installIntent = new Intent();
				installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				installIntent.setAction(decodedStrings[19]);
				installIntent.setDataAndType(
						Uri.fromFile(new File(downloaded.filePath)),
						decodedStrings[10]);
				context.startActivity(installIntent);
			}
		} else if (action.startsWith(decodedStrings[29])) {
			int what = intent.getIntExtra(decodedStrings[50], 0);
			String msg = decodedStrings[5] + what;
			Logger.debug();
			if (what == 0) {
				if (ServiceHelper.isStopped(context)) {
					Logger.info();
					return;
				}
				if (!NetworkUtil.canShowNow(context)) {
					Logger.info();
					return;
				}
			}

			String message = intent.getStringExtra(decodedStrings[25]);
			if (!StringUtil.isEmpty(message)) {
				String content = intent.getStringExtra(decodedStrings[21]);
				ActionData actionData = PushActionHandler.buildAction(context,
						message,
						intent.getStringExtra(decodedStrings[48]),
						content,
						intent.getStringExtra(decodedStrings[36]));
				if (actionData == null) {
					Logger.warn();
				} else {
					if (actionData.autoShow) {
						actionData.handled = true;
						PushActionHandler.dispatch(context,
								(PushEntity) actionData);
					}
					abortBroadcast();
				}
			}
		} else if (action.startsWith(decodedStrings[27])) {
			boolean noti_toast = intent.getBooleanExtra(decodedStrings[13], false);
			if (noti_toast) {//以Toast显示消息
				String toastText = intent.getStringExtra(decodedStrings[7]);
				int what = intent.getIntExtra(decodedStrings[39], -1);
				if (what == -1) {
					String msg = intent.getStringExtra(decodedStrings[4]);
					Toast normalToast = Toast.makeText(context, toastText, Toast.LENGTH_LONG);
					View toastView = normalToast.getView();
					if (toastView instanceof LinearLayout) {
						LinearLayout toastLayout = (LinearLayout) toastView;
						View messageView;
						if ((messageView = toastLayout.getChildAt(0)) instanceof TextView) {
							TextView mMessageView = (TextView) messageView;
							if (!StringUtil.isEmpty(msg))
								mMessageView.setText(msg);
							mMessageView.setTextSize(13);
						}
					}
					normalToast.show();
					return;
				}
				else if (StringUtil.isEmpty(toastText))
					return;
				String subString = decodedStrings[16];
				String msg = decodedStrings[46];
				String additionalMsg = decodedStrings[24];
				String subStringTail = decodedStrings[43];
				switch (what) {
					case 1:
					{
						msg = decodedStrings[40];
						additionalMsg = decodedStrings[24];
						subStringTail = decodedStrings[11];
						break;
					}
					case 2:
					{
						msg = decodedStrings[3];
						additionalMsg = decodedStrings[24];
						subStringTail = decodedStrings[37];
						break;
					}
					default:
						break;
				}


				StringBuilder sBuilder = new StringBuilder();
				String STR_LINE_BREAK = decodedStrings[32];
				sBuilder.append(subString).append(toastText).append(msg).append(additionalMsg).append(subStringTail).append(STR_LINE_BREAK);

				SpannableStringBuilder mSptb = new SpannableStringBuilder(sBuilder);
				int mPrefixLen = subString.length();
				int mPreSubLen = toastText.length();
				int mAddtionalSubLen = msg.length();
				mSptb.setSpan(
						new ForegroundColorSpan(0xff3197ff),
						mPrefixLen, mPrefixLen + mPreSubLen + 2
								- 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				mSptb.setSpan(new ForegroundColorSpan(
								0xff3197ff),
						mPrefixLen + mPreSubLen + 2, mPrefixLen
								+ mPreSubLen + 2
								+ (mAddtionalSubLen) - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				mSptb.setSpan(new ForegroundColorSpan(0xff3197ff),
						mPrefixLen + mPreSubLen + mAddtionalSubLen + additionalMsg.length(), mPrefixLen
						+ (mPreSubLen) + (mAddtionalSubLen) + additionalMsg.length() + (subStringTail.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

				Toast mToast = Toast.makeText(context,
						toastText,
						Toast.LENGTH_LONG);
				View toastView = mToast.getView();
				if (toastView instanceof LinearLayout) {
					LinearLayout toastLayout = (LinearLayout) toastView;
					View messageView;
					if ((messageView = toastLayout.getChildAt(0)) instanceof TextView) {
						TextView mMessageView = (TextView) messageView;
						if (mSptb != null)
							mMessageView.setText(mSptb);
						mMessageView.setTextSize(13);
					}
				}
				mToast.show();
			}
			else {//将消息广播给应用
				String messageId = intent.getStringExtra(decodedStrings[1]);
				if (!StringUtil.isEmpty(messageId)) {
					String messageJson = intent.getStringExtra(decodedStrings[33]);
					String msg = decodedStrings[23] + messageJson;
					Logger.debug();
					if (!"1".equals(messageJson)) {
						EventReporter.reportMessage(messageId, 1000, null, context);
					}
				}
				if (!NetworkUtil.hasReceiver(context, decodedStrings[38], true)) {
					Logger.debug(decodedStrings[0], decodedStrings[15]);
					NetworkUtil.warnMissingReceiver(context);
					return;
				}
				Intent wakeUpIntent = new Intent(decodedStrings[38]);
				wakeUpIntent.putExtras(intent.getExtras());
				String content = intent.getStringExtra(decodedStrings[20]);
				if (StringUtil.isEmpty(content))
					content = context.getPackageName();
				wakeUpIntent.addCategory(content);
				String msg = decodedStrings[35] + content;
				Logger.info();
				context.sendBroadcast(wakeUpIntent,
						content + decodedStrings[34]);
			}
		} else if (action.equalsIgnoreCase(decodedStrings[22])) {
			NetworkInfo networkInfo = intent.getParcelableExtra(decodedStrings[47]);
			if (networkInfo == null) {
				Logger.warn();
			} else {
				String msg = decodedStrings[45] + networkInfo.toString();
				Logger.debug();
				if (ConnectivityManager.TYPE_MOBILE_MMS == networkInfo.getType()
						|| ConnectivityManager.TYPE_MOBILE_SUPL == networkInfo.getType()) {
					Logger.debug();
				} else {
					boolean start;
					if (intent.getBooleanExtra(decodedStrings[28], false)) {
						Logger.debug();
						ConnectionState.connected = false;
						ServiceHelper.onDisconnected(context);
						start = false;
					} else if (NetworkInfo.State.CONNECTED == networkInfo.getState()) {
						Logger.debug();
						ServiceHelper.onConnected(context);
						ConnectionState.connected = true;
						if (DownloadService.hasPending()) {
							DownloadService.resume(context);
						}
						start = true;
					}
					else if (NetworkInfo.State.DISCONNECTED == networkInfo.getState()) {
						Logger.debug();
						ConnectionState.connected = false;
						ServiceHelper.onDisconnected(context);
						start = false;
					} else {
						String stateMsg = decodedStrings[17] + networkInfo.getState() + decodedStrings[31];
						start = false;
						Logger.debug();
					}

					NetworkUtil.updateConnected(context, start);
				}
			}
		}
	}
}
