/*
 * SAX base for the store replies: it collects each element's text and gives subclasses onStart
 * with the tag name and onEnd with the tag and trimmed text. Subclasses keep their own parsing
 * state between these calls.
 */
package com.ixvovel.cdsz.b0f.whcb.data;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 书城服务器回复的共同读法。所有回复都是同一种形式：根元素 result，其下可有 total（总数），
 * 以及若干项，每项一个元素，每个字段一个子元素，字段的值就是元素的文字：
 *
 * <pre>
 * &lt;result&gt;
 *   &lt;total&gt;12&lt;/total&gt;
 *   &lt;book&gt;&lt;id/&gt;&lt;name/&gt;&lt;author/&gt;&lt;cover/&gt;&lt;downUrl/&gt;&lt;desc/&gt;&lt;type/&gt;&lt;probationRate/&gt;&lt;/book&gt;
 *   &lt;ad&gt;&lt;id/&gt;&lt;name/&gt;&lt;image/&gt;&lt;link/&gt;&lt;/ad&gt;
 *   &lt;hotWord&gt;&lt;id/&gt;&lt;name/&gt;&lt;/hotWord&gt;
 *   &lt;category&gt;&lt;id/&gt;&lt;name/&gt;&lt;child&gt;&lt;id/&gt;&lt;name/&gt;&lt;/child&gt;...&lt;/category&gt;
 *   &lt;comment&gt;&lt;user/&gt;&lt;content/&gt;&lt;/comment&gt;
 *   &lt;subject&gt;&lt;id/&gt;&lt;name/&gt;&lt;image/&gt;&lt;/subject&gt;
 *   &lt;column&gt;&lt;id/&gt;&lt;name/&gt;&lt;/column&gt;
 * &lt;/result&gt;
 * </pre>
 *
 * 书的详情回复只有一个 book；child 只出现在二级分类列表（twoLevel=true）中。
 */
public abstract class ReplyXMLHandler extends DefaultHandler {
	private final StringBuilder mText = new StringBuilder();

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// Clearing at each start means a parent's end tag sees only the text after its last child,
		// usually whitespace; only leaf elements carry values.
		mText.setLength(0);
		onStart(qName);
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		// The parser may deliver one element's text in several chunks, so text is appended rather
		// than replaced.
		mText.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		// qName is used rather than localName, so matching works with a parser that is not
		// namespace-aware; text is trimmed, so " 12 " reads as 12.
		onEnd(qName, mText.toString().trim());
		mText.setLength(0);
	}

	/**
	 * 一个元素开始
	 * @param tag 元素名
	 */
	protected void onStart(String tag) {
	}

	/**
	 * 一个元素结束
	 * @param tag  元素名
	 * @param text 元素的文字
	 */
	protected abstract void onEnd(String tag, String text);

	/**
	 * 数字字段，读不出时为 0
	 */
	static int toInt(String text) {
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
