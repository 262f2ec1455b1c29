package cn.jpush.android.action;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.data.ContentEntity;
import cn.jpush.android.data.FileEntity;
import cn.jpush.android.data.HtmlEntity;
import cn.jpush.android.data.LinkEntity;
import cn.jpush.android.data.PendingEntity;
import cn.jpush.android.data.PushEntity;
import cn.jpush.android.data.TextEntity;
import cn.jpush.android.util.Logger;
import cn.jpush.android.util.NetworkUtil;
import cn.jpush.android.util.StringUtil;

import java.util.LinkedList;
import java.util.Queue;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushActionHandler {
	private static Queue<PendingEntity> pendingActions = new LinkedList<PendingEntity>();
	private static final String[] labels;

	static {
		String[] result = new String[29];
		int index = 0;
		String buffer = "p_V\u0009-kD\u0018\u0014;3^M\u0011$";
		int rounds = -1;

		decode:
		while (true) {
			char[] data = buffer.toCharArray();
			int count = data.length;

			// XOR-decodes each character with a five-value rolling key
			int pos = 0;
			do {
				int keyInt;
				switch (pos % 5) {
					case 0:
						keyInt = 19;
						break;
					case 1:
						keyInt = 48;
						break;
					case 2:
						keyInt = 56;
						break;
					case 3:
						keyInt = 125;
						break;
					default:
						keyInt = 72;
						break;
				}
				data[pos] = (char) (data[pos] ^ keyInt);
				pos++;
			} while (count > pos);

			String value = new String(data).intern();
			switch (rounds) {
				case 0:
					result[index] = value;
					index = 2;
					buffer = "{QV\u0019$vq[\u0009!|^\u0002]";
					rounds = 1;
					break;
				case 1:
					result[index] = value;
					index = 3;
					buffer = "~o[\u0012&gUV\u0009";
					rounds = 2;
					break;
				case 2:
					result[index] = value;
					index = 4;
					buffer = "`XW\n\u0017gIH\u0018";
					rounds = 3;
					break;
				case 3:
					result[index] = value;
					index = 5;
					buffer = "~C_\"!w";
					rounds = 4;
					break;
				case 4:
					result[index] = value;
					index = 6;
					buffer = "rTg\u0014,";
					rounds = 5;
					break;
				case 5:
					result[index] = value;
					index = 7;
					buffer = "]\u007fg0\r@cy:\r";
					rounds = 6;
					break;
				case 6:
					result[index] = value;
					index = 8;
					buffer = "rTg\u0009";
					rounds = 7;
					break;
				case 7:
					result[index] = value;
					index = 9;
					buffer = "F^S\u0013'd^\u0018\u0019-gQQ\u0011hgIH\u0018r3";
					rounds = 8;
					break;
				case 8:
					result[index] = value;
					index = 10;
					buffer = "Z^N\u001c$zT\u0018\u0008:\u007f\n\u0018";
					rounds = 9;
					break;
				case 9:
					result[index] = value;
					index = 11;
					buffer = "{DL\r;,\n\u0017R\u0013OGdPfN\u001b\u0010G\u0014w\u001b\u0011B`<lkWa,";
					rounds = 10;
					break;
				case 10:
					result[index] = value;
					index = 12;
					buffer = "]_L])3EJ\u0011r3";
					rounds = 11;
					break;
				case 11:
					result[index] = value;
					index = 13;
					buffer = "^UK\u000e)tU\u0018\u0014,)\u0010";
					rounds = 12;
					break;
				case 12:
					result[index] = value;
					index = 14;
					buffer = "e_Q\u001e-L^]\u0009";
					rounds = 13;
					break;
				case 13:
					result[index] = value;
					index = 15;
					buffer = "gYL\u0011-";
					rounds = 14;
					break;
				case 14:
					result[index] = value;
					index = 16;
					buffer = "qEQ\u0011,RSL\u0014'}\n\u0018";
					rounds = 15;
					break;
				case 15:
					result[index] = value;
					index = 17;
					buffer = "}oL\u0014<\u007fU";
					rounds = 16;
					break;
				case 16:
					result[index] = value;
					index = 18;
					buffer = "}o]\u0005<aQK";
					rounds = 17;
					break;
				case 17:
					result[index] = value;
					index = 19;
					buffer = "gQ_";
					rounds = 18;
					break;
				case 18:
					result[index] = value;
					index = 20;
					buffer = "]\u007fg0\u001bTy|";
					rounds = 19;
					break;
				case 19:
					result[index] = value;
					index = 21;
					buffer = "p_V\u0009-}D";
					rounds = 20;
					break;
				case 20:
					result[index] = value;
					index = 22;
					buffer = "pQJ\u0012=`UT\"!w";
					rounds = 21;
					break;
				case 21:
					result[index] = value;
					index = 23;
					buffer = "cBQ\u0012:zDA";
					rounds = 22;
					break;
				case 22:
					result[index] = value;
					index = 24;
					buffer = "}o[\u0012&gUV\u0009";
					rounds = 23;
					break;
				case 23:
					result[index] = value;
					index = 25;
					buffer = "e_Q\u001e-";
					rounds = 24;
					break;
				case 24:
					result[index] = value;
					index = 26;
					buffer = "pQJ\u0012=`UT";
					rounds = 25;
					break;
				case 25:
					result[index] = value;
					index = 27;
					buffer = "F^S\u0013'd^\u0018\u000e |G\u0018\u00091cU\u0002]";
					rounds = 26;
					break;
				case 26:
					result[index] = value;
					index = 28;
					buffer = "Dy~4";
					rounds = 27;
					break;
				case 27:
					result[index] = value;
					labels = result;
					break decode;
				default:
					result[index] = value;
					index = 1;
					buffer = "@DY\u000f<3B]\u000e'\u007fFQ\u0013/3XW\u000e<)\u0010";
					rounds = 0;
					break;
			}
		}
	}

	public static PushEntity buildAction(Context context, String message, String payload, String richContent, String messageId) {
		new StringBuilder(labels[16]).append(message);
		Logger.warning();

		if (context == null) {
			throw new IllegalArgumentException(labels[0]);
		}

		PushEntity action = null;

		if (TextUtils.isEmpty(message)) {
			Logger.error();
			EventReporter.report(labels[7], 996, null, context);
		} else {
			JSONObject actionJson = parseJson(context, labels[20], message);
			if (actionJson != null) {
				String messageIdValue = actionJson.optString(labels[5], "");
				if (!(StringUtil.isEmpty(messageIdValue))) {
					messageId = messageIdValue;
				}

				if (StringUtil.isEmpty(messageId)) {
					messageId = actionJson.optString(labels[6], "");
				}

				new StringBuilder(labels[13]).append(messageId);
				Logger.warning();

				boolean voiceEnabled = actionJson.optInt(labels[25], 0) == 1;
				int voiceDuration = voiceEnabled ? (actionJson.optInt(labels[14], 0)) : 0;

				action = new PushEntity();
				action.json = actionJson;
				action.messageId = messageId;
				action.actionType = actionJson.optInt(labels[4], 3);
				action.voiceEnabled = voiceEnabled;
				action.voiceDuration = voiceDuration;
				action.priority = actionJson.optInt(labels[23], 0);
				action.carouselId = actionJson.optString(labels[22], "");
				action.title = actionJson.optString(labels[17], "");
				action.content = actionJson.optString(labels[24], "");
				action.extras = actionJson.optString(labels[18], "");
				action.payload = payload;
				action.richContent = richContent;
				action.tag = actionJson.optString(labels[19], "");

				if (!(StringUtil.isEmpty(action.carouselId))) {
					JSONObject carouselJson = getJsonObject(context, messageId, actionJson, labels[26]);
					if (carouselJson != null) {
						action.carouselTitle = carouselJson.optString(labels[15], "");
						action.carouselContent = carouselJson.optString(labels[21], "");
						action.setHasCarousel(true);
					}
				}
			} else {
				Logger.warning();
			}
		}
		return action;
	}

	private static JSONObject parseJson(Context context, String messageId, String message) {
		JSONObject object = null;
		try {
			object = new JSONObject(message);
		} catch (JSONException ex) {
			Logger.info();
			EventReporter.report(messageId, 996, null, context);
		}
		return object;
	}

	public static JSONObject getJsonObject(Context context, String messageId, JSONObject parent, String key) {
		JSONObject result = null;
		if (parent == null) {
			Logger.debug();
			EventReporter.report(messageId, 996, null, context);
		} else if (TextUtils.isEmpty(key)) {
			Logger.debug();
		} else {
			try {
				if (!(parent.isNull(key))) {
					result = parent.getJSONObject(key);
				}
			} catch (JSONException ex) {
				Logger.info();
				EventReporter.report(messageId, 996, null, context);
			}
		}
		return result;
	}

	public static void dispatch(Context context, PushEntity action) {
		Logger.verbose();

		if (context == null) {
			throw new IllegalArgumentException(labels[0]);
		}

		int actionType = action.actionType;
		JSONObject actionJson = action.json;
		String messageId = action.messageId;

		if (actionType == 2) {
			String hostname = actionJson.optString(labels[3], "").trim();
			if (matchesPattern(hostname)) {
				startResolve(context, hostname, messageId);
			} else {
				new StringBuilder(labels[10]).append(hostname);
				Logger.warning();
				EventReporter.report(messageId, 996, null, context);
			}
		} else if ((actionType == 1) || (actionType == 3) || (actionType == 4)) {
			JSONObject detailJson = getJsonObject(context, messageId, actionJson, labels[3]);
			if (detailJson == null) {
				Logger.warning();
			} else {
				int detailType = detailJson.optInt(labels[8], -1);
				ContentEntity dispatcher;
				switch (detailType) {
					case 1:
						dispatcher = new LinkEntity();
						break;
					case 2:
						dispatcher = new HtmlEntity();
						break;
					case 3:
						dispatcher = new FileEntity();
						break;
					case 0:
						dispatcher = new TextEntity();
						break;
					default:
						new StringBuilder(labels[9]).append(detailType);

						Logger.debug();
						EventReporter.report(messageId, 996, null, context);

						return;
				}

				dispatcher.messageId = messageId;
				dispatcher.actionType = actionType;
				dispatcher.contentType = detailType;
				dispatcher.source = action.source;
				dispatcher.voiceEnabled = action.voiceEnabled;
				dispatcher.voiceDuration = action.voiceDuration;
				dispatcher.payload = action.payload;
				dispatcher.tag = action.tag;
				dispatcher.priority = action.priority;

				boolean proceed = dispatcher.parse(context, detailJson);
				Logger.verbose();
				if (proceed) {
					dispatcher.process(context);
					Logger.verbose();
				} else {
					Logger.debug();
				}
			}
		} else {
			new StringBuilder(labels[27]).append(actionType);

			Logger.warning();
			EventReporter.report(messageId, 996, null, context);
		}
	}

	public static void handleAction(Context context, String message) {
		new StringBuilder(labels[2]).append(message);
		Logger.verbose();

		if (context == null) {
			throw new IllegalArgumentException(labels[0]);
		}

		if (TextUtils.isEmpty(message)) {
			Logger.error();
		} else {
			JSONObject rootJson = parseJson(context, labels[7], message);
			if (rootJson != null) {
				String messageId = rootJson.optString(labels[5], "");
				if (StringUtil.isEmpty(messageId)) {
					messageId = rootJson.optString(labels[6], "");
				}

				int topActionType = rootJson.optInt(labels[4], -1);
				JSONObject detailJson = null;

				if (topActionType == 2) {
					String hostname = rootJson.optString(labels[3], "").trim();
					if (matchesPattern(hostname)) {
						startResolve(context, hostname, messageId);
					} else {
						new StringBuilder(labels[10]).append(hostname);
						Logger.warning();
						EventReporter.report(messageId, 996, null, context);
					}
				} else {
					if (topActionType == 1) {
						detailJson = getJsonObject(context, messageId, rootJson, labels[3]);
					}

					if (detailJson != null) {
						int detailType = detailJson.optInt(labels[8], -1);
						ContentEntity dispatcher;
						switch (detailType) {
							case 1:
								dispatcher = new LinkEntity();
								break;
							case 2:
								dispatcher = new HtmlEntity();
								break;
							case 3:
								dispatcher = new FileEntity();
								break;
							case 0:
								dispatcher = new TextEntity();
								break;
							default:
								new StringBuilder(labels[9]).append(detailType);
								Logger.debug();
								EventReporter.report(messageId, 996, null, context);
								return;
						}

						boolean proceed = dispatcher.parse(context, detailJson);
						Logger.verbose();

						dispatcher.messageId = messageId;
						dispatcher.actionType = topActionType;
						dispatcher.contentType = detailType;

						if (proceed) {
							dispatcher.process(context);
							Logger.verbose();
						} else {
							Logger.debug();
						}
					}
				}
			}
		}
	}

	public static boolean matchesPattern(String hostname) {
		boolean result = false;
		if (TextUtils.isEmpty(hostname)) {
			result = false;
		} else {
			String trimmed = hostname.trim();
			result = trimmed.matches(labels[11]);
			if (!result) {
				new StringBuilder(labels[12]).append(trimmed);
				Logger.debug();
			}
		}
		return result;
	}

	public static boolean isAllowed(boolean voiceEnabled, int voiceDuration, Context context) {
		String networkType = NetworkUtil.getNetworkType(context);
		boolean isWifi = labels[28].equalsIgnoreCase(networkType);
		return (((voiceEnabled) && (voiceDuration == 0)) || ((voiceEnabled) && (voiceDuration == 1) && (isWifi)));
	}

	private static void startResolve(Context context, String hostname, String messageId) {
		new StringBuilder(labels[1]).append(hostname);
		Logger.verbose();
		if (context == null) {
			throw new IllegalArgumentException(labels[0]);
		}
		new HostResolveThread(hostname, context, messageId).start();
	}
}
