package HtmlConverter;

import java.io.IOException;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;

public class Html_main {

	//가지고 있어야 될것
	private Display display;
	private List list;
	private String Filename;
	private String Filepath;
	// 생성자

	public Html_main(Display display, List list, Shell shell,String Filename,String Filepath) {
		this.display = display;
		this.list = list; 
		this.Filename=Filename;
		this.Filepath=Filepath;
	
	}

	// Xml , 실행 버튼 눌렀을때 Xml을 Java로 보넨다 그럼 로더에서 Xml을 불러서 Html변환을 시작한다.
	public void main_start() throws IOException {
		Lode_XML xml_come = new Lode_XML();
		
		
		//main 문의 시작 	
		Make_html make_html = new Make_html();
		// The XML is loaded first and its result goes to Make_html with the directory; the
		// completion message appears only if neither step throws.
		make_html.Start(xml_come.Start(Filename),Filepath);
		
		//변환을 완료하였습니다.
		list.add("변환을 완료하였습니다.");
		}
		      
	
}
