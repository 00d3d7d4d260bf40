/*
 * Writes one Index.html page that draws a diagram in VML: each "Title" row becomes an arrow-shaped
 * pentagon, each "Sub" row becomes a rectangle, and each Sub is joined to its Title by two
 * connector lines. Start sorts the rows by kind and writes the head. It then fills the shared
 * static htmlTag buffer through html_make (titles, then subs) and line_make, and writes that
 * buffer followed by the closing tags. line_make also closes the v:group that Start opens, so it
 * must run after both html_make calls and before htmlTag is written. Rows are read by fixed
 * position: 0 kind, 1 parent title index, 2 label, 4 link target, 5-8 x, y, width and height, 9
 * font, 11 point size, 15-17 stroke RGB, 18-20 fill RGB, 22 line width.
 */
package HtmlConverter;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class Make_html {

	Make_html(){
		
	}
	
	/**
	 * These buffers are static; each Start empties them first, so no text of an earlier call stays.
	 */
	static String htmlHeadTag = "";
	static String htmlTag="";
	static String htmlBottomTag="";
	/**
	 * sizeText is computed once, when the class loads, so assigning size later leaves sizeText
	 * unchanged.
	 */
	static int size = 100;
	static String sizeText = Integer.toString(size);
	
	/**
	 * File_path is treated as a directory, and Index.html inside it is replaced if it exists; an
	 * IOException from any write propagates after the writer is closed.
	 */
	public static void  Start(ArrayList<ArrayList> array,String File_path) throws IOException
	{
		htmlHeadTag = "";
		htmlTag = "";
		htmlBottomTag = "";
		// Prefixes every href, so a link field of page.html becomes the relative link ./page.html.
		String basics_file_course = ".";
		ArrayList<ArrayList> data_array = new ArrayList<ArrayList>();
		ArrayList<ArrayList> sub_array = new ArrayList<ArrayList>();
		
		// Rows whose kind is neither "Title" nor "Sub" are dropped; order within each kind is
		// kept, so a Sub's field 1 counts positions among Title rows only, e.g. 0 means the first
		// Title row.
		for(int i=0; i<array.size(); i++)
		{
			if(array.get(i).get(0).equals("Title"))
			{
				data_array.add(array.get(i));
			}
			else if(array.get(i).get(0).equals("Sub"))
			{
				sub_array.add(array.get(i));
			}
		}
		
		
		// Opened before the try, so if opening fails there is no writer to close.
		FileWriter fw = new FileWriter(File_path+"/Index.html");
		try {
		
		
			htmlHeadTag += "<html xmlns:v=\"urn:schemas-microsoft-com:vml\">\n\n";
			htmlHeadTag += "<head>\n";
			htmlHeadTag += "<style>\n";
			htmlHeadTag += "v\\:* { behavior: url(#default#VML); }\n";
			htmlHeadTag += "</style>\n";
			htmlHeadTag += "</head>\n\n";
			htmlHeadTag += "<body>\n";
			fw.write(htmlHeadTag);
		
		
		
			// Opened here and closed at the end of line_make.
			htmlTag += "<v:group style=\"width: 100px; height: 100px\" coordsize=\"100,100\">\n";
		
			// All title markup precedes all sub markup, whatever the order of the input rows.
			html_make(data_array,basics_file_course);
			html_make(sub_array, basics_file_course);
		
			line_make(data_array,sub_array);
		
			fw.write(htmlTag);
		
			htmlBottomTag += "</body>\n";
		
			htmlBottomTag += "</html>";
			fw.write(htmlBottomTag);
		

		} finally {
			fw.close();
		}

	}//end of method
	
	
	
	/**
	 * Appends one v:shape per row to htmlTag; a non-numeric coordinate, size or colour field
	 * throws NumberFormatException and stops the page.
	 */
	public static void html_make(ArrayList<ArrayList> array, String basics_file_course)
	{
		for(int i=0; i<array.size(); i++)
		{
			int start_x		= Integer.parseInt(array.get(i).get(5).toString());
			int start_y		= Integer.parseInt(array.get(i).get(6).toString());
			int shape_Size_x	= Integer.parseInt(array.get(i).get(7).toString());
			int shape_Size_y	= Integer.parseInt(array.get(i).get(8).toString());
			// two hex digits per channel so the colour is always #RRGGBB
			String line_R  = String.format("%02x", Integer.parseInt(array.get(i).get(15).toString()));
			String line_G  = String.format("%02x", Integer.parseInt(array.get(i).get(16).toString()));
			String line_B  = String.format("%02x", Integer.parseInt(array.get(i).get(17).toString()));
			
			String color_R = String.format("%02x", Integer.parseInt(array.get(i).get(18).toString()));
			String color_G = String.format("%02x", Integer.parseInt(array.get(i).get(19).toString()));
			String color_B	= String.format("%02x", Integer.parseInt(array.get(i).get(20).toString()));
			
			
			// The label, link and font land in quoted attributes or cell text, so they are escaped
			// first.
			String link_file_name = escapeHtml(array.get(i).get(4).toString());
			
			String main_name = escapeHtml((String) array.get(i).get(2));
			
			// Field 11 is cast to String, so any other element type throws ClassCastException.
			int point_size = Integer.parseInt((String)array.get(i).get(11));
			
			String font_name = escapeHtml((String) array.get(i).get(9));
			
			
			// Title outline trace: x=10, y=20, w=150, h=60 gives (10,20), (110,20), (160,50),
			// (110,80), (10,80), a box whose last 50 units form a point.
			if(array.get(i).get(0).equals("Title"))
			{
				htmlTag += "<v:shape  style='LEFT: 0px; WIDTH: 100px; TOP: 0px; HEIGHT: 100px' stroke=\"true\" strokecolor=\"#"+line_R+line_G+line_B+"\"   strokeweight=\"2pt\" fill=\"true\" fillcolor=\"#"+color_R+color_G+color_B+"\" coordsize=\"100,100\" href=\""+basics_file_course+"/"+link_file_name+"\"  >\n";
				htmlTag += "<v:path v=\" m"+start_x+","+start_y+" l  "+start_x+","+(start_y)+","+(start_x+shape_Size_x-50)+","+(start_y)+","+( start_x+shape_Size_x )+","+(start_y+shape_Size_y/2)+","+(start_x+shape_Size_x-50)+","+( start_y +shape_Size_y)+","+start_x+","+(start_y+shape_Size_y)+","+start_x+","+ start_y+"\" />\n";
				htmlTag += "<v:rect style=\"vertical-align: middle;\" stroked=\"true\">\n";
				
				// The text area stops short of the point: w-50+10, e.g. 150 gives 110px.
				htmlTag += "<v:textbox style=\" width: "+ (((shape_Size_x-50) + 10)) +"px; text-align: center; \">\n";	
				htmlTag += "<table>\n<tr>\n<td valign=\"middle\" height=\""+shape_Size_y+"px\" width="+( ((shape_Size_x-50) + 10)) +"px align=center style='font-size: "+point_size +"pt; font-family: "+font_name+"; line-height: 100%;'>\n";
				htmlTag += main_name+"\n";
				htmlTag += "</td>\n</tr>\n</table>\n";
				
				htmlTag += "</v:textbox></v:rect>\n</v:path>\n</v:shape>\n\n";
			}
			else if(array.get(i).get(0).equals("Sub"))
			{
				// Sub shapes use the plain rectangle (x,y) to (x+w,y+h), and their text area spans
				// the full width.
				htmlTag += "<v:shape  style='LEFT: 0px; WIDTH: 100px; TOP: 0px; HEIGHT: 100px' stroke=\"true\" strokecolor=\"#"+line_R+line_G+line_B+"\"   strokeweight=\"2pt\" fill=\"true\" fillcolor=\"#"+color_R+color_G+color_B+"\" coordsize=\"100,100\" href=\""+basics_file_course+"/"+link_file_name+"\"  >\n";
				htmlTag += "<v:path v=\" m"+start_x+","+start_y+" l  "+start_x+","+start_y+","+(start_x+shape_Size_x)+","+start_y+","+(start_x+shape_Size_x)+","+(start_y+shape_Size_y)+","+start_x+","+(start_y+shape_Size_y)+","+start_x+","+start_y+"\" />\n";
				htmlTag += "<v:rect style=\"vertical-align: middle;\" stroked=\"true\">\n";
			
				htmlTag += "<v:textbox style=\" width: "+ ((shape_Size_x)) +"px; text-align: center; \">\n";	
				htmlTag += "<table>\n<tr>\n<td valign=\"middle\" height=\""+shape_Size_y+"px\" width="+shape_Size_x +"px align=center style='font-size: "+point_size+"pt; "+point_size +"pt; font-family: "+font_name+"; line-height: 100%;'>\n";
				htmlTag += main_name+"\n";
				htmlTag += "</td>\n</tr>\n</table>\n";
				
				htmlTag += "</v:textbox></v:rect>\n</v:path>\n</v:shape>\n\n";
			}
		}
	}//end of makeMethod
	
	
	
	/**
	 * Escapes the five characters that matter in HTML text and quoted attributes, e.g. A&"B
	 * becomes A&amp;&quot;B. A null input returns null.
	 */
	private static String escapeHtml(String s)
	{
		if(s == null)
		{
			return null;
		}
		StringBuilder sb = new StringBuilder(s.length());
		for(int n=0; n<s.length(); n++)
		{
			char c = s.charAt(n);
			switch(c)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	
	
	/**
	 * Each Sub's field 1 indexes title_array directly, so a value outside the Title rows throws
	 * IndexOutOfBoundsException; both lines are black with weight taken from the Sub's field 22.
	 */
	public static void line_make(ArrayList<ArrayList> title_array,ArrayList<ArrayList> sub_array) 
	{
		for(int i=0; i<sub_array.size(); i++)
		{
			int title_number			= Integer.parseInt(sub_array.get(i).get(1).toString());
			
			int title_line_start_x	= Integer.parseInt(title_array.get(title_number).get(5).toString());
			int title_line_start_y	= Integer.parseInt(title_array.get(title_number).get(6).toString());
											
			int shape_Size_x		= Integer.parseInt(sub_array.get(i).get(7).toString());
			int shape_Size_y		= Integer.parseInt(sub_array.get(i).get(8).toString());
			
			
			int title_shape_Size_y		= Integer.parseInt(title_array.get(title_number).get(8).toString());
			
			
			
			int sub_start_x			= Integer.parseInt(sub_array.get(i).get(5).toString());
			int sub_start_y			= Integer.parseInt(sub_array.get(i).get(6).toString());
			
			int line_width = Integer.parseInt(sub_array.get(i).get(22).toString());
			
			// Trace: title x=10, y=20, h=60 and sub x=200, y=100, h=40 give midX 10+(190/2)=105, a
			// vertical line from (105,80) to (105,120), then a horizontal line from (105,120) to
			// (200,120); integer division truncates odd gaps.
			htmlTag += "<v:line id=\"vLine\" from=\""+(title_line_start_x+(sub_start_x- title_line_start_x)/2)+","+(title_line_start_y+title_shape_Size_y)+"\" to=\""+(title_line_start_x+(sub_start_x-title_line_start_x)/2)+","+(sub_start_y+shape_Size_y/2)+"\" strokecolor=\"black\" strokeweight=\""+line_width+"pt\"/>\n";
			htmlTag += "<v:line id=\"vLine\" from=\""+(title_line_start_x+(sub_start_x- title_line_start_x)/2)+","+(sub_start_y+shape_Size_y/2)+"\" to=\""+sub_start_x+","+(sub_start_y+shape_Size_y/2)+"\" strokecolor=\"black\" strokeweight=\""+line_width+"pt\"/>\n";
		}
		htmlTag += "</v:group>\n\n";
	}//end of method
	
}
