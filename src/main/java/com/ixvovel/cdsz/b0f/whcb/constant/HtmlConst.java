/*
 * Holds, as one static string, the HTML page served for WiFi file transfer. The page has a header,
 * a styled multi-file picker that calls a changeHandler script on selection, and a plain multipart
 * upload form.
 */
package com.ixvovel.cdsz.b0f.whcb.constant;

public abstract class HtmlConst {

	/**
	 * Non-final, so it can be replaced at runtime. The form's empty action posts back to the URL
	 * the page was loaded from. The stylesheet wfl.css is a relative path, while the images load
	 * from a fixed host.
	 */
	public static String HTML_STRING = "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; "
			+ "charset=utf-8\">"
			+ "<link rel=\"stylesheet\" href=\"wfl.css\" "
			+ "type=\"text/css\" /><title>全民阅读-wifi传书</title>"
			+ "<style type=\"text/css\">" + "</style></head><body><div class=\"box\">"
			+ "<div class=\"wtop\">"
			+ "<div class=\"wtop1\"><img src=\"http://203.0.113.20/wifi/wfl03.png\" /></div>"
			+ "<div class=\"wtop2\">全民阅读</div>"
			+ "<div class=\"wtop3\">蓝山示例公司</div>" 
			+ "</div>"
			+ "<div class=\"qmer\">"
			+ "<div id=\"tipsArea\" class=\"qmer1\">"
			+ "<img src=\"http://203.0.113.20/wifi/wfl04.png\" />"
			+ "</div>"
			+ "<div class=\"qmer2\">请选择您要上传到全民阅读的文件"
			+ "<br /> 支持EPUB，TXT和PDF"
			+ "</div>"
			+ "<div class=\"qmer3\" style=\"position:relative;\">"
			+ "<img src=\"http://203.0.113.20/wifi/wfl05.png\" />"
			+ "<input type=\"file\" multiple=\"multiple\" class=\"hiddenEl\" " 
			+ " style=\"position: absolute; height:66px; top:75px; left:0px;width:100%; display: inline;cursor: pointer;\""
			+ " onchange=\"changeHandler(event)\" title=\"点击选择文件\"/>"
			+ "</div>"
			+ "<div class=\"qmer4\">"
			+ "蓝山示例公司    版权所有"
			+ "</div>"
			+ "<form action=\"\" method=\"post\" enctype=\"multipart/form-data\" name=\"form1\" id=\"form1\">"
			+ "<label>"
			+ "<input type=\"file\" name=\"file\" id=\"file\" />"
			+ "</label>"
			+ "<input type=\"submit\" name=\"button\" id=\"button\" value=\"Submit\" />" 
			+ "</div></form>"
			+ "</body></html>";
}
