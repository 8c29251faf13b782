/*
 * Saves streams and copies files into a folder on external storage, or builds names under the
 * app's internal files folder. The constructor checks whether external storage is mounted. It also
 * fills the static SDPATH, FILESPATH and CACHE only while they are null, so later instances keep
 * the first values. The store methods build SDPATH + Path + sub-folder, create the folders, copy
 * the data in 1024-byte chunks and return a path relative to SDPATH + Path. They return null with
 * no card or on an IOException. setPath changes the shared Path for every path built after it.
 */
package cn.jalmetia.wfenxiao.utils;

import android.content.Context;
import android.os.Environment;

import cn.jalmetia.wfenxiao.utils.tools.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件存储
 */
public class FileHandler {

	/**
	 * Shared by all instances and rewritten by setPath, so setPath("x") makes it "/x/".
	 */
	public static String Path = "/.wfenxiao/";
	/**
	 * Set once in the constructor, and every method checks this instead of reading the storage
	 * state again.
	 */
	public boolean hasSD = false;
	private Context context;
	public static String SDPATH,FILESPATH,CACHE;

	public FileHandler(Context context) {
		this.context = context;
		hasSD = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		// SDPATH stays null until some instance is built while a card is mounted.
		if (hasSD&&SDPATH==null) {
			SDPATH = Environment.getExternalStorageDirectory().getPath();
		}
		if(FILESPATH==null)
		{
			FILESPATH=this.context.getFilesDir().getPath();
		}
		if(CACHE==null)
		{
			CACHE=this.context.getCacheDir().getPath();
		}
	}

	/**
	 * 存储文件，保留原文件名的扩展名
	 *
	 * @param path
	 * @param inputStream
	 * @param extension 原文件名
	 * @return 文件的相对路径
	 */
	public String storeWithExtension(String path, InputStream inputStream, String extension) {
        // Built even with no card, but it is only used inside the hasSD branch.
        String fullPath = SDPATH + Path + path;
        String filename = null;
        if (hasSD) {
            File out = new File(fullPath);
            if (!out.exists()) {
                out.mkdirs();
            }
            // extension is an original file name, and its suffix from the last "." is kept, so
            // "a.b.png" gives ".png". A name without "." gives no suffix.
            int dot = extension.lastIndexOf(".");
            filename = StringUtil.getcode(3) + (dot >= 0 ? extension.substring(dot) : "");
            File outfile = new File(fullPath + "/" + filename);
            OutputStream outputStream = null;
            try {
                outfile.createNewFile();
                outputStream = new FileOutputStream(outfile);
                byte[] buffer = new byte[1024];
                int len;
                while ((len = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                }
                outputStream.flush();
                // The result is relative to SDPATH + Path, e.g. path "img" and name "k.png" give
                // "img/k.png".
                filename = path + "/" + filename;
            } catch (IOException e) {
                // A null result means the copy failed part way.
                filename = null;
                e.printStackTrace();
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return filename;
    }
	public String copy(File inputfile,String name)
	{
		// The target is always under the "cache/" folder, made here if missing. Returns null when
		// there is no card or on an IOException.
		String fullPath = SDPATH + Path + "cache/"+name;
		if(hasSD)
		{
			File outfile=new File(fullPath);
			// This also makes folders named inside name, so "a/b.txt" creates cache/a before the
			// file is written.
			outfile.getParentFile().mkdirs();
			OutputStream outputStream=null;
			InputStream inputStream=null;
			try {
				outfile.createNewFile();
				outputStream = new FileOutputStream(outfile);
				byte[] buffer=new byte[1024];
				inputStream=new FileInputStream(inputfile);
				int len;
				while((len = inputStream.read(buffer))!=-1)
				{
					outputStream.write(buffer, 0, len);
				}
				outputStream.flush();
				inputStream.close();
			} catch (IOException e) {
				fullPath=null;
				e.printStackTrace();
			}finally{
				if(inputStream!=null){
					try {
						inputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if(outputStream!=null){
					try {
						outputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					} 
				}
			}
		}
		return hasSD?fullPath:null;
	}
	public String store(String path, InputStream inputStream) {
		String fullPath = SDPATH + Path + path;
		String filename = null;

		if (hasSD) {
			File out = new File(fullPath);
			if (!out.exists()) {
				out.mkdirs();
			}
			// The extension is always ".jpg" whatever the stream holds. storeWithExtension keeps
			// the caller's suffix instead.
			filename = StringUtil.getcode(3) + ".jpg";
			
			File outfile = new File(fullPath + "/" + filename);
			OutputStream outputStream = null;
			try {
				outfile.createNewFile();
				outputStream = new FileOutputStream(outfile);
				byte[] buffer = new byte[1024];
				int len;
				while ((len = inputStream.read(buffer)) != -1) {
					outputStream.write(buffer, 0, len);
				}
				outputStream.flush();
				// Same relative form as storeWithExtension: sub-folder, "/", then the generated
				// name.
				filename = path + "/" + filename;
			} catch (IOException e) {
				filename = null;
				e.printStackTrace();
			} finally {
				if (outputStream != null) {
					try {
						outputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return filename;
	}

	/**
	 * 获取文件在本地的路径
	 * 
	 * @param path
	 */
	public String getStoreName(String path) {
		String fullPath = SDPATH + Path + path;
		// With no card the path falls back to the internal files folder. The result here is
		// absolute, unlike the store methods.
		if(!hasSD)
		{
			fullPath=FILESPATH+"/"+path;
		}
		File out = new File(fullPath);
		if (!out.exists()) {
			out.mkdirs();
		}
		// Only a fresh name is returned; the folder exists but the file itself is not created.
		String filename = StringUtil.getcode(3);
		return fullPath + "/" + filename;
	}

	/**
	 * @param path
	 *            绝对路径
	 */
	public InputStream getFileStream(String path) {
		InputStream inputStream = null;
		// Returns null with no card or when the file is missing. The caller must close a returned
		// stream.
		if (hasSD) {
			try {
				inputStream = new FileInputStream(path);
			} catch (FileNotFoundException e) {
				inputStream = null;
				e.printStackTrace();
			}
		}
		return inputStream;
	}

	public void deleteFile(String path) {
		File file = new File(path);
		// A missing file is a no-op, and the result of delete is ignored.
		if (file.exists()) {
			file.delete();
		}
	}

	/**
	 * Files already saved under the old folder stay where they are.
	 */
	public static void setPath(String dir) {
		Path = "/" + dir + "/";
	}
}
