/*
 * Resolves a MIME type string for a file or a file name, and tests whether a file lies under one
 * of the app's external files directories. getMimeTypeOfFile takes a piece of the path from
 * FileUtil and hands it to getMimeType. getMimeType lowercases the name and asks the platform
 * MimeTypeMap first. Only when the platform has no answer does it walk a long chain of exact
 * comparisons against entries of mimeTable, and it returns an empty string when nothing matches.
 * mimeTable is filled once during class initialization, each literal passing through toXorChars
 * and then decodeChars, and every lookup reaches its entries by fixed index. isInStorageDir shares
 * only a log prefix from that table and otherwise depends on the runtime's context.
 */
package app.detect;

import android.support.v4.content.ContextCompat;
import android.webkit.MimeTypeMap;

import app.runtime.AndroidAppRuntime;

import app.log.Logger;
import app.calendar.labels.StringUtils;
import common.text.StringDecoder;

import java.io.File;
import java.io.IOException;

/**
 * Has only static members and needs no instance; loading the class builds the table once, and
 * every later call reads that same array.
 */
public class MimeUtils {

	/**
	 * The indices are the contract: getMimeType uses entries both as keys to compare against and
	 * as results, and isInStorageDir uses entry 339 as a log prefix. Inserting, removing or
	 * reordering an element therefore shifts every later index and changes those answers without
	 * any error. The trailing numbers mark each position. final fixes only the array reference;
	 * the elements stay assignable through this public field. Keys are compared with equals
	 * against a lowercased name, so a key entry can only match if it is lowercase.
	 */
	public static final String[] mimeTable = {
			decodeChars(toXorChars("")), // 0
			decodeChars(toXorChars("")), // 1
			decodeChars(toXorChars("")), // 2
			decodeChars(toXorChars("")), // 3
			decodeChars(toXorChars("")), // 4
			decodeChars(toXorChars("")),// 5
			decodeChars(toXorChars("")),// 6
			decodeChars(toXorChars("")),// 7
			decodeChars(toXorChars("")),// 8
			decodeChars(toXorChars("")),// 9
			decodeChars(toXorChars("")),// 10
			decodeChars(toXorChars("")),// 11
			decodeChars(toXorChars("")),// 12
			decodeChars(toXorChars("")),// 13
			decodeChars(toXorChars("")),// 14
			decodeChars(toXorChars("")),// 15
			decodeChars(toXorChars("")),// 16
			decodeChars(toXorChars("")),// 17
			decodeChars(toXorChars("")),// 18
			decodeChars(toXorChars("")),// 19
			decodeChars(toXorChars("")),// 20
			decodeChars(toXorChars("")),// 21
			decodeChars(toXorChars("")),// 22
			decodeChars(toXorChars("")),// 23
			decodeChars(toXorChars("")),// 24
			decodeChars(toXorChars("")),// 25
			decodeChars(toXorChars("")),// 26
			decodeChars(toXorChars("")),// 27
			decodeChars(toXorChars("")),// 28
			decodeChars(toXorChars("")),// 29
			decodeChars(toXorChars("")), // 30
			decodeChars(toXorChars("")), // 31
			decodeChars(toXorChars("")), // 32
			decodeChars(toXorChars("")), // 33
			decodeChars(toXorChars("")), // 34
			decodeChars(toXorChars("")), // 35
			decodeChars(toXorChars("")), // 36
			decodeChars(toXorChars("")), // 37
			decodeChars(toXorChars("")), // 38
			decodeChars(toXorChars("")), // 39
			decodeChars(toXorChars("")), // 40
			decodeChars(toXorChars("")), // 41
			decodeChars(toXorChars("")), // 42
			decodeChars(toXorChars("")), // 43
			decodeChars(toXorChars("")), // 44
			decodeChars(toXorChars("")), // 45
			decodeChars(toXorChars("")), // 46
			decodeChars(toXorChars("")), // 47
			decodeChars(toXorChars("")), // 48
			decodeChars(toXorChars("")), // 49
			decodeChars(toXorChars("")), // 50
			decodeChars(toXorChars("")), // 51
			decodeChars(toXorChars("")), // 52
			decodeChars(toXorChars("")), // 53
			decodeChars(toXorChars("")), // 54
			decodeChars(toXorChars("")), // 55
			decodeChars(toXorChars("")), // 56
			decodeChars(toXorChars("")), // 57
			decodeChars(toXorChars("")), // 58
			decodeChars(toXorChars("")), // 59
			decodeChars(toXorChars("")), // 60
			decodeChars(toXorChars("")), // 61
			decodeChars(toXorChars("")), // 62
			decodeChars(toXorChars("")), // 63
			decodeChars(toXorChars("")), // 64
			decodeChars(toXorChars("")), // 65
			decodeChars(toXorChars("")), //66
			decodeChars(toXorChars("")), //67
			decodeChars(toXorChars("")), //68
			decodeChars(toXorChars("")), //69
			decodeChars(toXorChars("")), //70
			decodeChars(toXorChars("")), //71
			decodeChars(toXorChars("")), //72
			decodeChars(toXorChars("")), //73
			decodeChars(toXorChars("")), //74
			decodeChars(toXorChars("")), //75
			decodeChars(toXorChars("")), //76
			decodeChars(toXorChars("")), //77
			decodeChars(toXorChars("")), //78
			decodeChars(toXorChars("")), //79
			decodeChars(toXorChars("")), //80
			decodeChars(toXorChars("")), //81
			decodeChars(toXorChars("")), //82
			decodeChars(toXorChars("")), //83
			decodeChars(toXorChars("")), //84
			decodeChars(toXorChars("")), //85
			decodeChars(toXorChars("")), //86
			decodeChars(toXorChars("")), //87
			decodeChars(toXorChars("")), //88
			decodeChars(toXorChars("")), //89
			decodeChars(toXorChars("")), //90
			decodeChars(toXorChars("")), //91
			decodeChars(toXorChars("")), //92
			decodeChars(toXorChars("")), //93
			decodeChars(toXorChars("")), //94
			decodeChars(toXorChars("")), //95
			decodeChars(toXorChars("")), //96
			decodeChars(toXorChars("")), //97
			decodeChars(toXorChars("")), //98
			decodeChars(toXorChars("")), //99
			decodeChars(toXorChars("")), //100
			decodeChars(toXorChars("")), //101
			decodeChars(toXorChars("")), //102
			decodeChars(toXorChars("")), //103
			decodeChars(toXorChars("")), //104
			decodeChars(toXorChars("")), //105
			decodeChars(toXorChars("")), //106
			decodeChars(toXorChars("")), //107
			decodeChars(toXorChars("")), //108
			decodeChars(toXorChars("")), //109
			decodeChars(toXorChars("")), //110
			decodeChars(toXorChars("")), //111
			decodeChars(toXorChars("")), //112
			decodeChars(toXorChars("")), //113
			decodeChars(toXorChars("")), //114
			decodeChars(toXorChars("")), //115
			decodeChars(toXorChars("")), //116
			decodeChars(toXorChars("")), //117
			decodeChars(toXorChars("")), //118
			decodeChars(toXorChars("")), //119
			decodeChars(toXorChars("")), //120
			decodeChars(toXorChars("")), //121
			decodeChars(toXorChars("")), //122
			decodeChars(toXorChars("")), //123
			decodeChars(toXorChars("")), //124
			decodeChars(toXorChars("")), //125
			decodeChars(toXorChars("")), //126
			decodeChars(toXorChars("")), //127
			decodeChars(toXorChars("")), //128
			decodeChars(toXorChars("")), //129
			decodeChars(toXorChars("")), //130
			decodeChars(toXorChars("")), //131
			decodeChars(toXorChars("")), //132
			decodeChars(toXorChars("")), //133
			decodeChars(toXorChars("")), //134
			decodeChars(toXorChars("")), //135
			decodeChars(toXorChars("")), //136
			decodeChars(toXorChars("")), //137
			decodeChars(toXorChars("")), //138
			decodeChars(toXorChars("")), //139
			decodeChars(toXorChars("")), //140
			decodeChars(toXorChars("")), //141
			decodeChars(toXorChars("")), //142
			decodeChars(toXorChars("")), //143
			decodeChars(toXorChars("")), //144

			decodeChars(toXorChars("")), //145
			decodeChars(toXorChars("")), //146
			decodeChars(toXorChars("")), //147
			decodeChars(toXorChars("")), //148
			decodeChars(toXorChars("")), //149
			decodeChars(toXorChars("")), //150
			decodeChars(toXorChars("")), //151
			decodeChars(toXorChars("")), //152
			decodeChars(toXorChars("")), //153
			decodeChars(toXorChars("")), //154
			decodeChars(toXorChars("")), //155
			decodeChars(toXorChars("")), //156
			decodeChars(toXorChars("")), //157
			decodeChars(toXorChars("")), //158
			decodeChars(toXorChars("")), //159
			decodeChars(toXorChars("")), //160
			decodeChars(toXorChars("")), //161
			decodeChars(toXorChars("")), //162
			decodeChars(toXorChars("")), //163
			decodeChars(toXorChars("")), //164
			decodeChars(toXorChars("")), //165
			decodeChars(toXorChars("")), //166
			decodeChars(toXorChars("")), //167
			decodeChars(toXorChars("")), //168
			decodeChars(toXorChars("")), //169
			decodeChars(toXorChars("")), //170
			decodeChars(toXorChars("")), //171
			decodeChars(toXorChars("")), //172
			decodeChars(toXorChars("")), //173
			decodeChars(toXorChars("")), //174
			decodeChars(toXorChars("")), //175
			decodeChars(toXorChars("")), //176
			decodeChars(toXorChars("")), //177
			decodeChars(toXorChars("")), //178
			decodeChars(toXorChars("")), //179
			decodeChars(toXorChars("")), //180
			decodeChars(toXorChars("")), //181
			decodeChars(toXorChars("")), //182
			decodeChars(toXorChars("")), //183
			decodeChars(toXorChars("")), //184
			decodeChars(toXorChars("")), //185
			decodeChars(toXorChars("")), //186
			decodeChars(toXorChars("")), //187
			decodeChars(toXorChars("")), //188
			decodeChars(toXorChars("")), //189
			decodeChars(toXorChars("")), //190
			decodeChars(toXorChars("")), //191
			decodeChars(toXorChars("")), //192
			decodeChars(toXorChars("")), //193
			decodeChars(toXorChars("")), //194
			decodeChars(toXorChars("")), //195
			decodeChars(toXorChars("")), //196
			decodeChars(toXorChars("")), //197
			decodeChars(toXorChars("")), //198
			decodeChars(toXorChars("")), //199
			decodeChars(toXorChars("")), //200
			decodeChars(toXorChars("")), //201
			decodeChars(toXorChars("")), //202
			decodeChars(toXorChars("")), //203
			decodeChars(toXorChars("")), //204
			decodeChars(toXorChars("")), //205
			decodeChars(toXorChars("")), //206
			decodeChars(toXorChars("")), //207
			decodeChars(toXorChars("")), //208
			decodeChars(toXorChars("")), //209
			decodeChars(toXorChars("")), //210
			decodeChars(toXorChars("")), //211
			decodeChars(toXorChars("")), //212
			decodeChars(toXorChars("")), //213
			decodeChars(toXorChars("")), //214
			decodeChars(toXorChars("")), //215
			decodeChars(toXorChars("")), //216
			decodeChars(toXorChars("")), //217
			decodeChars(toXorChars("")), //218
			decodeChars(toXorChars("")), //219
			decodeChars(toXorChars("")), //220
			decodeChars(toXorChars("")), //221
			decodeChars(toXorChars("")), //222
			decodeChars(toXorChars("")), //223
			decodeChars(toXorChars("")), //224
			decodeChars(toXorChars("")), //225
			decodeChars(toXorChars("")), //226
			decodeChars(toXorChars("")), //227
			decodeChars(toXorChars("")), //228
			decodeChars(toXorChars("")), //229
			decodeChars(toXorChars("")), //230
			decodeChars(toXorChars("")), //231
			decodeChars(toXorChars("")), //232
			decodeChars(toXorChars("")), //233
			decodeChars(toXorChars("")), //234
			decodeChars(toXorChars("")), //235
			decodeChars(toXorChars("")), //236
			decodeChars(toXorChars("")), //237
			decodeChars(toXorChars("")), //238
			decodeChars(toXorChars("")), //239
			decodeChars(toXorChars("")), //240
			decodeChars(toXorChars("")), //241
			decodeChars(toXorChars("")), //242
			decodeChars(toXorChars("")), //243
			decodeChars(toXorChars("")), //244
			decodeChars(toXorChars("")), //245
			decodeChars(toXorChars("")), //246
			decodeChars(toXorChars("")), //247
			decodeChars(toXorChars("")), //248
			decodeChars(toXorChars("")), //249
			decodeChars(toXorChars("")), //250
			decodeChars(toXorChars("")), //251
			decodeChars(toXorChars("")), //252
			decodeChars(toXorChars("")), //253
			decodeChars(toXorChars("")), //254
			decodeChars(toXorChars("")), //255
			decodeChars(toXorChars("")), //256
			decodeChars(toXorChars("")), //257
			decodeChars(toXorChars("")), //258
			decodeChars(toXorChars("")), //259
			decodeChars(toXorChars("")), //260
			decodeChars(toXorChars("")), //261
			decodeChars(toXorChars("")), //262
			decodeChars(toXorChars("")), //263
			decodeChars(toXorChars("")), //264
			decodeChars(toXorChars("")), //265
			decodeChars(toXorChars("")), //266
			decodeChars(toXorChars("")), //267
			decodeChars(toXorChars("")), //268
			decodeChars(toXorChars("")), //269
			decodeChars(toXorChars("")), //270
			decodeChars(toXorChars("")), //271
			decodeChars(toXorChars("")), //272
			decodeChars(toXorChars("")), //273
			decodeChars(toXorChars("")), //274
			decodeChars(toXorChars("")), //275
			decodeChars(toXorChars("")), //276
			decodeChars(toXorChars("")), //277
			decodeChars(toXorChars("")), //278
			decodeChars(toXorChars("")), //279
			decodeChars(toXorChars("")), //280
			decodeChars(toXorChars("")), //281
			decodeChars(toXorChars("")), //282
			decodeChars(toXorChars("")), //283
			decodeChars(toXorChars("")), //284
			decodeChars(toXorChars("")), //285
			decodeChars(toXorChars("")), //286
			decodeChars(toXorChars("")), //287
			decodeChars(toXorChars("")), //288
			decodeChars(toXorChars("")), //289
			decodeChars(toXorChars("")), //290
			decodeChars(toXorChars("")), //291
			decodeChars(toXorChars("")), //292
			decodeChars(toXorChars("")), //293
			decodeChars(toXorChars("")), //294
			decodeChars(toXorChars("")), //295
			decodeChars(toXorChars("")), //296
			decodeChars(toXorChars("")), //297
			decodeChars(toXorChars("")), //298
			decodeChars(toXorChars("")), //299
			decodeChars(toXorChars("")), //300
			decodeChars(toXorChars("")), //301
			decodeChars(toXorChars("")), //302
			decodeChars(toXorChars("")), //303
			decodeChars(toXorChars("")), //304
			decodeChars(toXorChars("")), //305
			decodeChars(toXorChars("")), //306
			decodeChars(toXorChars("")), //307
			decodeChars(toXorChars("")), //308
			decodeChars(toXorChars("")), //309
			decodeChars(toXorChars("")), //310
			decodeChars(toXorChars("")), //311
			decodeChars(toXorChars("")), //312
			decodeChars(toXorChars("")), //313
			decodeChars(toXorChars("")), //314
			decodeChars(toXorChars("")), //315
			decodeChars(toXorChars("")), //316
			decodeChars(toXorChars("")), //317
			decodeChars(toXorChars("")), //318
			decodeChars(toXorChars("")), //319
			decodeChars(toXorChars("")), //320
			decodeChars(toXorChars("")), //321
			decodeChars(toXorChars("")), //322
			decodeChars(toXorChars("")), //323
			decodeChars(toXorChars("")), //324
			decodeChars(toXorChars("")), //325
			decodeChars(toXorChars("")), //326
			decodeChars(toXorChars("")), //327
			decodeChars(toXorChars("")), //328
			decodeChars(toXorChars("")), //329
			decodeChars(toXorChars("")), //330
			decodeChars(toXorChars("")), //331
			decodeChars(toXorChars("")), //332
			decodeChars(toXorChars("")), //333
			decodeChars(toXorChars("")), //334
			decodeChars(toXorChars("")), //335
			decodeChars(toXorChars("")), //336
			decodeChars(toXorChars("")), //337
			decodeChars(toXorChars("")), //338
			decodeChars(toXorChars("")), //339
	};
	
	/**
	 * Checks whether a file lies inside one of the app's external files directories.
	 * 
	 * @param file
	 * @return boolean
	 */
	public static final boolean isInStorageDir(File file){
		// Declared before the try so that the catch can return early and the loop below uses the
		// resolved value.
		String path;
		try {
			// The canonical form resolves ".." segments and symbolic links, so a path such as
			// root/../elsewhere is judged by where it really points, not by its spelling.
			// getCanonicalPath may touch the file system and can throw IOException.
			path = file.getCanonicalPath();
		} catch (IOException e) {
			// A path that can't be resolved is logged together with its raw form and counted as
			// outside every root, instead of the exception reaching the caller.
			Logger.log(mimeTable[339] + file.getPath(), e);
			return false;
		}
		
		// Passing null as the type asks for the base files directory on each storage volume.
		// Elements can be null for volumes that aren't available, which the loop handles. The call
		// reads the shared AndroidAppRuntime.instance, so that must already hold a context when
		// this runs.
		File[] roots = ContextCompat.getExternalFilesDirs(AndroidAppRuntime.instance.context, null);
		
		// Roots are tried in array order, and the first one that contains the path ends the search
		// with true.
		for (int i=0; i < roots.length; i++){
			File root = roots[i];
			
			// A missing volume is skipped rather than treated as a match or as a failure of the
			// whole check.
			if (root == null){
				continue;
			}
			
			try {
				// Both sides get the same FileUtil.withTrailingSeparator and toLowerCase treatment
				// before the prefix test, so differences in letter case are ignored. Once both
				// strings end in a separator, sibling names stay apart. With root /s/files, the
				// path /s/files2/a becomes /s/files2/a/, which doesn't start with /s/files/, while
				// /s/files/a/ does. The root directory itself also counts as inside.
				if (FileUtil.withTrailingSeparator(path).toLowerCase().startsWith(FileUtil.withTrailingSeparator(root.getCanonicalPath()).toLowerCase())){
					return true;
				}
			} catch (IOException e) {
				// a root that can't be resolved holds no file
			}
		}
		
		// Reached when no root matched, including when every root was null or unresolvable, or
		// when the array was empty.
		return false;
	}
	
	/**
	 * Which piece of the path gets examined is decided by FileUtil.getPathPart with selector 8;
	 * whatever string it returns goes through exactly the same steps as a name passed to
	 * getMimeType directly.
	 */
	public static final String getMimeTypeOfFile(File file){
        return getMimeType(FileUtil.getPathPart(file.getPath(), 8));
	}
	
	/**
	 * Returns the platform's answer when there is one, otherwise the result paired with the first
	 * table key equal to the adjusted name, otherwise an empty string. An empty name also yields
	 * an empty string, so a caller can't tell "nothing given" from "unknown type" by the result
	 * alone.
	 */
	public static final String getMimeType(String fileName){
		// Checked before lowercasing, so an empty name returns without touching MimeTypeMap or the
		// table; what else StringUtils.isEmpty accepts is defined there.
		if (StringUtils.isEmpty(fileName)){
		    //empty filename
			return "";
		}
		
		// Lowercasing makes both the platform lookup and every table comparison case-insensitive
		// for the input. It also means a table key holding uppercase letters can't match any
		// input.
		fileName = fileName.toLowerCase();
		// the lookup below uses the bare extension, the table compares the prefixed form
		String extension;
		// Two forms of the same name are kept. extension is what MimeTypeMap receives, and suffix
		// is what every equals below compares, so the table keys must be written in the suffix
		// form.
		String suffix;
		// The branch keeps the two forms consistent whichever way the name arrives. When the name
		// starts with the prefix, the first char is dropped for extension; otherwise the prefix is
		// put in front for suffix.
		if (fileName.startsWith("")) {
			// substring(1) removes exactly one leading char, so a one-char name yields an empty
			// extension here.
			extension = fileName.substring(1);
			suffix = fileName;
		} else {
			extension = fileName;
			suffix = "" + fileName;
		}
		
		// checks default mime types(common) and uses it if available
		String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		// getMimeTypeFromExtension gives null for an extension it doesn't know, and that null is
		// what sends control on to the table checks.
		if (mime != null) {
			return mime;
		}
		
		// From here on, each block compares suffix with one key entry using exact equals and
		// returns the paired result entry. Checks run top to bottom and the first equal key wins.
		// The order of blocks therefore decides the answer whenever a key index appears in more
		// than one block, and moving a block can change results.
		if (suffix.equals(mimeTable[79])){ 
			return mimeTable[331];			
		}
		
		// Several keys share one result: 232, 297 and 253 each return entry 104, so changing entry
		// 104 changes the answer for all three.
		if (suffix.equals(mimeTable[232]))	
			return mimeTable[104];		
		
		if (suffix.equals(mimeTable[297])) 
			return mimeTable[104];			
		
		if (suffix.equals(mimeTable[253]))		
			return mimeTable[104];
		
		if (suffix.equals(mimeTable[336]))		
			return mimeTable[183];
		
		if (suffix.equals(mimeTable[75]))
			return mimeTable[73]; 
		
		if (suffix.equals(mimeTable[126]))
			return mimeTable[314];
		
		if (suffix.equals(mimeTable[5]))	
			return mimeTable[78];	
		
		if (suffix.equals(mimeTable[126])) 
			return mimeTable[78];
		
		if (suffix.equals(mimeTable[132]))	
			return mimeTable[333]; 
		
		if (suffix.equals(mimeTable[250])) 
			return mimeTable[333]; 
		
		// Entry 161 is the result for key 28 here, and it is also the result of the largest group
		// of keys further down the chain.
		if (suffix.equals(mimeTable[28]))	
			return mimeTable[161];
		
		if (suffix.equals(mimeTable[215]))	
			return mimeTable[67]; 
		
		if (suffix.equals(mimeTable[266]))
			return mimeTable[72];
		
		if (suffix.equals(mimeTable[305]))	
			return mimeTable[72]; 
		
		// Four keys in a row, 177, 282, 122 and 131, all lead to entry 101.
		if (suffix.equals(mimeTable[177])) 
			return mimeTable[101]; 
		
		if (suffix.equals(mimeTable[282]))
			return mimeTable[101];	
		
		if (suffix.equals(mimeTable[122]))
			return mimeTable[101];
		
		if (suffix.equals(mimeTable[131]))
			return mimeTable[101]; 
		
		if (suffix.equals(mimeTable[203])) 
			return mimeTable[13]; 
		
		if (suffix.equals(mimeTable[180])) 
			return mimeTable[13]; 
		
		if (suffix.equals(mimeTable[179]))
			return mimeTable[209]; 
		
		if (suffix.equals(mimeTable[166]))
			return mimeTable[209]; 
		
		if (suffix.equals(mimeTable[221])) 
			return mimeTable[298];
		 
		if (suffix.equals(mimeTable[223])) 
			return mimeTable[301]; 
		
		if (suffix.equals(mimeTable[246])) 		
			return mimeTable[260]; 
		
		if (suffix.equals(mimeTable[295]))
			return mimeTable[56]; 
		
		if (suffix.equals(mimeTable[31]))
			return mimeTable[37];
		
		if (suffix.equals(mimeTable[15]))
			return mimeTable[87]; 
		
		if (suffix.equals(mimeTable[337]))
			return mimeTable[198]; 
		
		if (suffix.equals(mimeTable[286]))
			return mimeTable[114];
		
		if (suffix.equals(mimeTable[249]))
			return mimeTable[299];
		
		// Keys 310 and 68 both give entry 240, and key 330 further down returns the same entry.
		if (suffix.equals(mimeTable[310]))
			return mimeTable[240]; 
		
		if (suffix.equals(mimeTable[68]))	{
			return mimeTable[240];
		} 
		
		// Key 42 returns entry 67, the same result that key 215 produces above.
		if (suffix.equals(mimeTable[42]))
			return mimeTable[67]; 
		
		if (suffix.equals(mimeTable[155]))
			return mimeTable[69];
		
		if (suffix.equals(mimeTable[254]))
			return mimeTable[293];
		
		if (suffix.equals(mimeTable[1]))
			return mimeTable[10];
		
		if (suffix.equals(mimeTable[328]))
			return mimeTable[116];
		
		if (suffix.equals(mimeTable[225]))
			return mimeTable[33]; 
		
		if (suffix.equals(mimeTable[127])) 
			return mimeTable[97]; 
		
		if (suffix.equals(mimeTable[193]))
			return mimeTable[97]; 
		
		if (suffix.equals(mimeTable[289])) {
			return mimeTable[167];
		} 
		
		if (suffix.equals(mimeTable[102]))
			return mimeTable[81];	
		
		// Keys 142, 125, 25 and 86 all map to entry 137.
		if (suffix.equals(mimeTable[142]))
			return mimeTable[137]; 
		
		if (suffix.equals(mimeTable[125]))
			return mimeTable[137]; 
		
		if (suffix.equals(mimeTable[25]))
			return mimeTable[137]; 
		
		if (suffix.equals(mimeTable[86]))
			return mimeTable[137];
		
		// Key 186 returns entry 329, as key 321 does later in the chain.
		if (suffix.equals(mimeTable[186]))
			return mimeTable[329];
		
		if (suffix.equals(mimeTable[269]))
			return mimeTable[281];
		
		if (suffix.equals(mimeTable[194]))	
			return mimeTable[256]; 
		
		// Either of two keys returns entry 306. The same result is reached by keys 124, 40, 267
		// and 63 further down, so editing entry 306 changes the answer for all six.
		if (suffix.equals(mimeTable[111]) || suffix.equals(mimeTable[175])){
			return mimeTable[306];
		} 
		
		// Either key 196 or key 77 returns entry 119.
		if (suffix.equals(mimeTable[196]) || suffix.equals(mimeTable[77])){ 
			return mimeTable[119]; 
		} 
		
		if (suffix.equals(mimeTable[165])){	
			return mimeTable[120];
		} 
		
		if (suffix.equals(mimeTable[129])) 
			return mimeTable[109]; 
		
		if (suffix.equals(mimeTable[321]))	
			return mimeTable[329];
		
		if (suffix.equals(mimeTable[45])) 
			return mimeTable[216]; 
		
		// Either key 113 or key 110 returns entry 241.
		if (suffix.equals(mimeTable[113]) || suffix.equals(mimeTable[110])){
			return mimeTable[241];
		} 
		
		if (suffix.equals(mimeTable[49])) 
			return mimeTable[320]; 
		
		if (suffix.equals(mimeTable[94])) 
			return mimeTable[158]; 
		
		if (suffix.equals(mimeTable[27])) 
			return mimeTable[19]; 
		
		if (suffix.equals(mimeTable[159]))	
			return mimeTable[164];
		
		if (suffix.equals(mimeTable[96])) 
			return mimeTable[12]; 
		
		if (suffix.equals(mimeTable[107])) 
			return mimeTable[191]; 
		
		if (suffix.equals(mimeTable[270]))	
			return mimeTable[163];	
		
		if (suffix.equals(mimeTable[59]))	{
			return mimeTable[29]; 
		} 
		
		if (suffix.equals(mimeTable[176]))	
			return mimeTable[90]; 
		
		if (suffix.equals(mimeTable[100])) 
			return mimeTable[157];
		
		// Six consecutive blocks, keys 30, 202, 243, 105, 143 and 70, return entry 150; a change
		// to that one result entry affects all of them at once.
		if (suffix.equals(mimeTable[30]))	
			return mimeTable[150];	
		
		if (suffix.equals(mimeTable[202]))	
			return mimeTable[150];	
		
		if (suffix.equals(mimeTable[243]))	
			return mimeTable[150];	
		
		if (suffix.equals(mimeTable[105])){	
			return mimeTable[150];
		} 
		
		if (suffix.equals(mimeTable[143]))	
			return mimeTable[150];	
		
		if (suffix.equals(mimeTable[70])) 
			return mimeTable[150];
		
		// Keys 169, 213, 334, 32, 82 and 251 each give entry 74.
		if (suffix.equals(mimeTable[169])) 
			return mimeTable[74];
		
		if (suffix.equals(mimeTable[213]))	
			return mimeTable[74];
		
		if (suffix.equals(mimeTable[334]))	
			return mimeTable[74];	
		
		if (suffix.equals(mimeTable[32]))	
			return mimeTable[74];	
		
		if (suffix.equals(mimeTable[82]))	
			return mimeTable[74];	
		
		if (suffix.equals(mimeTable[251])){ 
			return mimeTable[74];
		}  
		
		if (suffix.equals(mimeTable[174])) {
			return mimeTable[112]; 
		}  
		
		// Keys 44, 20 and 153 all return entry 39.
		if (suffix.equals(mimeTable[44])) 
			return mimeTable[39]; 
		
		if (suffix.equals(mimeTable[20])) 
			return mimeTable[39]; 
		
		if (suffix.equals(mimeTable[153])) 
			return mimeTable[39]; 
		
		if (suffix.equals(mimeTable[154]))	
			return mimeTable[71]; 
		
		if (suffix.equals(mimeTable[324])) 
			return mimeTable[303]; 
		
		// Keys 316 and 43 both return entry 219.
		if (suffix.equals(mimeTable[316]))	
			return mimeTable[219]; 
		
		if (suffix.equals(mimeTable[43])) 
			return mimeTable[219]; 
		
		if (suffix.equals(mimeTable[192]))	
			return mimeTable[118]; 
		
		if (suffix.equals(mimeTable[149]))	
			return mimeTable[52]; 
		
		if (suffix.equals(mimeTable[139]))	
			return mimeTable[224]; 
		
		if (suffix.equals(mimeTable[124]))	
			return mimeTable[306]; 
		
		if (suffix.equals(mimeTable[40]))	
			return mimeTable[306]; 
		
		if (suffix.equals(mimeTable[267]))	
			return mimeTable[306]; 
		
		if (suffix.equals(mimeTable[63])) 
			return mimeTable[306]; 
		
		if (suffix.equals(mimeTable[214])){
			return mimeTable[108];
		} 
		
		if (suffix.equals(mimeTable[170])) 
			return mimeTable[296]; 
		
		if (suffix.equals(mimeTable[332])) 
			return mimeTable[255]; 
		
		if (suffix.equals(mimeTable[60])) 
			return mimeTable[300]; 
		
		if (suffix.equals(mimeTable[302]))	{
			return mimeTable[171]; 
		} 
		
		if (suffix.equals(mimeTable[206])) 
			return mimeTable[197]; 
		
		if (suffix.equals(mimeTable[283])) 
			return mimeTable[21]; 
		
		if (suffix.equals(mimeTable[287])) 
			return mimeTable[133]; 
		
		// Keys 318, 173 and 147 share the result entry 208.
		if (suffix.equals(mimeTable[318])) 
			return mimeTable[208]; 
		
		if (suffix.equals(mimeTable[173])) 
			return mimeTable[208]; 
		
		if (suffix.equals(mimeTable[147])) 
			return mimeTable[208]; 
		
		if (suffix.equals(mimeTable[123])) 
			return mimeTable[322];
		
		if (suffix.equals(mimeTable[279]))	
			return mimeTable[152];	
		
		if (suffix.equals(mimeTable[335]))	
			return mimeTable[201]; 
		
		if (suffix.equals(mimeTable[210]))	
			return mimeTable[34]; 
		
		if (suffix.equals(mimeTable[272]))	{
			return mimeTable[229];
		} 
		
		if (suffix.equals(mimeTable[272]))	{
			return mimeTable[38];
		} 
		
		if (suffix.equals(mimeTable[252]))	
			return mimeTable[136]; 
		
		if (suffix.equals(mimeTable[234]))	
			return mimeTable[106]; 
		
		if (suffix.equals(mimeTable[181]))	
			return mimeTable[57]; 
		
		if (suffix.equals(mimeTable[319]))	
			return mimeTable[0]; 
		
		// Keys 312, 54, 257 and 160 all give entry 64.
		if (suffix.equals(mimeTable[312]))	
			return mimeTable[64]; 
		
		if (suffix.equals(mimeTable[54])) 
			return mimeTable[64]; 
		
		if (suffix.equals(mimeTable[257]))	
			return mimeTable[64]; 
		
		if (suffix.equals(mimeTable[160]))	
			return mimeTable[64]; 
		
		if (suffix.equals(mimeTable[227]))	
			return mimeTable[88]; 
		
		if (suffix.equals(mimeTable[55])) 
			return mimeTable[235]; 
		
		if (suffix.equals(mimeTable[172]))	
			return mimeTable[304]; 
		
		if (suffix.equals(mimeTable[139]))	
			return mimeTable[187]; 
		
		// Keys 308 and 185 both return entry 265.
		if (suffix.equals(mimeTable[308]))	
			return mimeTable[265]; 
		
		if (suffix.equals(mimeTable[185]))	
			return mimeTable[265]; 
		
		if (suffix.equals(mimeTable[32]))	
			return mimeTable[265]; 
		
		// Keys 217 and 211 give entry 276, and the next pair, 195 and 226, give entry 248.
		if (suffix.equals(mimeTable[217]))	
			return mimeTable[276]; 
		
		if (suffix.equals(mimeTable[211]))	
			return mimeTable[276]; 
		
		if (suffix.equals(mimeTable[195]))	
			return mimeTable[248]; 
		
		if (suffix.equals(mimeTable[226]))	
			return mimeTable[248]; 
		
		if (suffix.equals(mimeTable[313])) 
			return mimeTable[80]; 
		
		if (suffix.equals(mimeTable[66])) 
			return mimeTable[146]; 
		
		if (suffix.equals(mimeTable[184]))	
			return mimeTable[190]; 
		
		if (suffix.equals(mimeTable[242]))	
			return mimeTable[284]; 
		
		if (suffix.equals(mimeTable[117])){
			return mimeTable[93];
		 } 
		
		if (suffix.equals(mimeTable[7])) 
			return mimeTable[271]; 
		
		if (suffix.equals(mimeTable[239]))	
			return mimeTable[220]; 
		
		// Keys 230 and 50 share the result entry 199.
		if (suffix.equals(mimeTable[230]))	
			return mimeTable[199]; 
		
		if (suffix.equals(mimeTable[50])) 
			return mimeTable[199]; 
		
		if (suffix.equals(mimeTable[138]))	
			return mimeTable[212]; 
		
		if (suffix.equals(mimeTable[26]))	
			return mimeTable[140]; 
		
		if (suffix.equals(mimeTable[51])) 
			return mimeTable[188]; 
		
		// Keys 91 and 62 both return entry 292.
		if (suffix.equals(mimeTable[91])) 
			return mimeTable[292]; 
		
		if (suffix.equals(mimeTable[62])) 
			return mimeTable[292]; 
		
		if (suffix.equals(mimeTable[273])) 
			return mimeTable[121]; 
		
		if (suffix.equals(mimeTable[95])) 
			return mimeTable[238]; 
		
		if (suffix.equals(mimeTable[14])) 
			return mimeTable[311]; 
		
		// Keys 327, 22 and 156 all map to entry 84.
		if (suffix.equals(mimeTable[327])) 
			return mimeTable[84]; 
		
		if (suffix.equals(mimeTable[22])) 
			return mimeTable[84]; 
		
		if (suffix.equals(mimeTable[156])) 
			return mimeTable[84]; 
		
		if (suffix.equals(mimeTable[307]))	
			return mimeTable[245];
		
		if (suffix.equals(mimeTable[65]))	
			return mimeTable[98];
		
		if ( suffix.equals(mimeTable[315])){
			return mimeTable[205];
		} 
		
		if (suffix.equals(mimeTable[315])){
			return mimeTable[204];
		} 
		
		if (suffix.equals(mimeTable[11]))	
			return mimeTable[130]; 
		
		if (suffix.equals(mimeTable[155]) || (suffix.equals(mimeTable[218]))){
			return mimeTable[134];
		} 
		
		if (suffix.equals(mimeTable[330]))	
			return mimeTable[240]; 
		
		if (suffix.equals(mimeTable[141]))	
			return mimeTable[233]; 
		
		// Keys 23 and 24 return entry 233, the same result as key 141 just above.
		if (suffix.equals(mimeTable[23]) || (suffix.equals(mimeTable[24]))){
			return mimeTable[233];
		}
		
		// Either key 35 or key 135 returns entry 264.
		if (suffix.equals(mimeTable[35]) || suffix.equals(mimeTable[135])){
			return mimeTable[264]; 
		} 
		
		if (suffix.equals(mimeTable[16])){ 
			return mimeTable[294]; 
		} 
		
		if (suffix.equals(mimeTable[16])){ 
			return mimeTable[247];
		} 
		
		if (suffix.equals(mimeTable[325])) 
			return mimeTable[291]; 
		
		if (suffix.equals(mimeTable[309])) 
			return mimeTable[262];
		
		if (suffix.equals(mimeTable[76]))	
			return mimeTable[61]; 
		
		if (suffix.equals(mimeTable[338])) 
			return mimeTable[128]; 
		
		if ((suffix.equals(mimeTable[189])))	
			return mimeTable[47]; 
		
		if (suffix.equals(mimeTable[275])) 
			return mimeTable[323]; 
		
		if (suffix.equals(mimeTable[244]))	
			return mimeTable[278]; 
		
		if (suffix.equals(mimeTable[41]))	
			return mimeTable[231]; 
		
		// Keys 145 and 85 both give entry 268.
		if (suffix.equals(mimeTable[145]))	
			return mimeTable[268]; 
		
		if (suffix.equals(mimeTable[85]))	
			return mimeTable[268];
		
		// Keys 237, 222 and 99 all return entry 36.
		if (suffix.equals(mimeTable[237]))	
			return mimeTable[36];
		
		if (suffix.equals(mimeTable[222]))	
			return mimeTable[36];
		
		if (suffix.equals(mimeTable[99]))	
			return mimeTable[36]; 
		
		// Keys 18 and 9 both give entry 46.
		if (suffix.equals(mimeTable[18]))	
			return mimeTable[46]; 
		
		if ((suffix.equals(mimeTable[9])))	
			return mimeTable[46]; 
		
		if (suffix.equals(mimeTable[148])){
			return mimeTable[92];
		} 
		
		// The largest group of keys sits here: 48, 168, 103, 2, 17, 162, 6 and 285 each return
		// entry 161.
		if (suffix.equals(mimeTable[48]))	
			return mimeTable[161]; 
		
		if (suffix.equals(mimeTable[168]))	
			return mimeTable[161]; 
		
		if (suffix.equals(mimeTable[103]))	
			return mimeTable[161]; 
		
		if (suffix.equals(mimeTable[2]))	
			return mimeTable[161]; 
		
		if (suffix.equals(mimeTable[17]))	
			return mimeTable[161]; 
		
		if (suffix.equals(mimeTable[162]))	
			return mimeTable[161]; 
		
		if (suffix.equals(mimeTable[6]))	
			return mimeTable[161]; 
		
		if (suffix.equals(mimeTable[285]))	
			return mimeTable[161]; 
		
		if (suffix.equals(mimeTable[28]))	
			return mimeTable[161]; 
		
		if (suffix.equals(mimeTable[53]))	
			return mimeTable[274]; 
		
		if (suffix.equals(mimeTable[165])){	
			return mimeTable[200]; 
		} 
		
		// Keys 228 and 236 both return entry 326.
		if (suffix.equals(mimeTable[228])){
			return mimeTable[326]; 
		} 
		
		if ((suffix.equals(mimeTable[236])))	
			return mimeTable[326]; 
		
		if (suffix.equals(mimeTable[58]))	
			return mimeTable[317]; 
		
		if (suffix.equals(mimeTable[258]))	
			return mimeTable[89]; 
		
		if (suffix.equals(mimeTable[3]))	
			return mimeTable[261]; 
		
		if (suffix.equals(mimeTable[277]))	
			return mimeTable[83]; 
		
		if (suffix.equals(mimeTable[115])){	
			return mimeTable[4]; 
		} 
		
		if (suffix.equals(mimeTable[221]))	
			return mimeTable[178]; 
		
		if ((suffix.equals(mimeTable[8])))	
			return mimeTable[151]; 
		
		if (suffix.equals(mimeTable[207]))	
			return mimeTable[182]; 
		
		if (suffix.equals(mimeTable[259]))
			return mimeTable[288];
		
		if (suffix.equals(mimeTable[144]))
			return mimeTable[263];
		
		if (suffix.equals(mimeTable[280]))
			return mimeTable[290];
		
		if (suffix.equals(mimeTable[18]))
			return mimeTable[290];
		
		
		// If this file has no extension or no corresponding mime type match it then  assumes mime type as unknown
		return "";
	}

	/**
	 * Decodes an obfuscated entry of the string table.
	 */			
	public static String decodeChars(char[] chars) {
		// The length is read once, and every char of the array is processed exactly once.
		int len = chars.length;

		for (int i = 0; i < len; i++) {
			// Each char is XORed in place with a key chosen by its position modulo 5. Positions 0,
			// 5, 10… use SUBI (52); 1, 6… use ANDI (62); 2, 7… use XORI (112); 3, 8… use ORI (55);
			// and 4, 9… use SUBI2 (25). For position 7, 7 % 5 is 2, so the key is 112. XOR is
			// self-inverse, so running the same loop twice restores the original chars. The
			// argument array itself is modified, so a caller that passes an array it still needs
			// will see it changed.
			chars[i] = (char) (chars[i] ^ (i % 5 == 0 ? SUBI :
				i % 5 == 1 ? ANDI :
					i % 5 == 2 ? XORI :
						i % 5 == 3 ? ORI : SUBI2));
		}

		// The XORed chars are then handed to StringDecoder.decode, and its result becomes the
		// table entry; this method adds no checks of its own.
		return StringDecoder.decode(chars);
	}

	/**
	 * Supplies the array that decodeChars mutates. toCharArray returns a fresh copy, so the
	 * in-place XOR never touches the String literal.
	 */
	public static char[] toXorChars(String input) {
		char[] chars = input.toCharArray();
		// Avoid _1_ byte string
		if (chars.length == 1) {
			// Only a one-char input gets this extra XOR with 25. Combined with the XOR by SUBI at
			// position 0 in decodeChars, that char ends up XORed with 25 ^ 52 = 45. Longer inputs
			// skip this step.
			chars[0] ^= 25;
		}
		return chars;
	}

	/**
	 * These are compile-time constants, so their values are fixed before any static initializer
	 * runs. That is why mimeTable's initializer, which calls decodeChars ahead of these
	 * declarations in the source, still sees 52, 62, 112, 55 and 25. Turning any of them into a
	 * non-constant expression would make the table entries be built with 0 in its place.
	 */
	private static final int SUBI = 52;
	private static final int ANDI = 62;
	private static final int XORI = 112;
	private static final int ORI = 55;
	private static final int SUBI2 = 25;
}
