/*
 * NanoHTTPD server that saves each file uploaded by a non-GET request into a new folder under the
 * local book path and passes its name, folder and path to WifiActivity's handler. The session
 * overload first adds a UTF-8 charset to the content-type header and then lets NanoHTTPD parse the
 * request and call the second overload. Every request gets the same fixed HTML page back.
 */
package org.ixvovel.wifi.httpserver;

import android.os.Message;

import com.ixvovel.cdsz.b0f.whcb.constant.Constants;
import com.ixvovel.cdsz.b0f.whcb.constant.HtmlConst;
import com.ixvovel.cdsz.b0f.whcb.ui.WifiActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Map;

import org.ixvovel.wifi.util.FileAccessUtil;

import fi.iki.elonen.NanoHTTPD;

public class SimpleFileServer extends NanoHTTPD {

	public SimpleFileServer(int port) {
		super(port);
	}

	/** 浏览器不声明 charset，文件名按页面的 UTF-8 读取 */
	@Override
	public Response serve(IHTTPSession session) {
		String type = session.getHeaders().get("content-type");
		// A header that already has a charset is left as it is; for example, "multipart/form-data;
		// boundary=x" becomes "multipart/form-data; boundary=x; charset=UTF-8".
		if(type!=null && !type.toLowerCase().contains("charset=")){
			session.getHeaders().put("content-type", type + "; charset=UTF-8");
		}
		return super.serve(session);
	}

	@Override
	public Response serve(String uri, Method method, Map<String, String> header, Map<String, String> parms, Map<String, String> files) {
		// Only non-GET requests are treated as uploads; the files map gives each field's temporary
		// upload file.
		if(!Method.GET.equals(method)){
			for(String file : files.keySet()){
				// The streams are closed on every path, a failed upload too.
				try (FileInputStream fi = new FileInputStream(files.get(file))) {
					// keep only the name part so the upload cannot leave the book directory
					String fileName = new File(parms.get("file")).getName();
					String number="";
					if(fileName.contains(".")){
						// The last dot ends the base name, so "a.b.txt" gives "a.b" followed by
						// the current milliseconds; the time makes each upload's folder new.
						number = fileName.substring(0, fileName.lastIndexOf(".")) + new Date().getTime();
					}else{
						number = fileName + new Date().getTime();
					}
					
					String relativepath= Constants.localbookbasepath + number +"/book/"+ fileName;
					File bookFile = FileAccessUtil.getFile(relativepath);
					// When getFile returns null, the file is skipped with nothing written and no
					// message sent.
					if(bookFile!=null){
						try (FileOutputStream fo = new FileOutputStream(bookFile)) {
							byte b[]=new byte[1024];
							int len=0;
							while((len=fi.read(b))!=-1){
								fo.write(b,0,len);
							}
						}
						// The array holds the file name, the folder name and the relative path, in
						// that order.
						Message msg = Message.obtain();
						msg.what = 2;
						String path[]= new String[3];
						path[0]=fileName;
						path[1]=number;
						path[2]=relativepath;
						msg.obj= path;
						WifiActivity.handler.sendMessage(msg);
					}
					
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return newFixedLengthResponse(HtmlConst.HTML_STRING);
	}
}
