/*
 * Collects diagram rows from SAX start-element events: each title or sub_title element becomes a
 * list holding its kind ("Title" or "Sub") followed by 22 of its attribute values in attribute
 * order. getAttributes returns every row in document order. Rows accumulate across the whole parse
 * in one list.
 */
package HtmlConverter;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XHandler extends DefaultHandler {
    private StringBuffer attributes = new StringBuffer();
    int count = 0;
    /**
     * Index of the next row, equal to the number of rows added so far.
     */
    int k = 0;
    ArrayList<ArrayList> attribut_array = new ArrayList<ArrayList>();
    
    @Override
    public void startElement(String namespaceURI, String lName, 
            String qName, Attributes attrs) throws SAXException {
        // The fallback to qName sits inside the attribute loop, so an element with no attributes
        // is never examined and adds no row.
        String eName = lName; // element name
        
        String value;
        String name;
        
        for(int i=0; i<attrs.getLength(); i++)
        {
        	  if ("".equals(eName)) eName = qName; // namespaceAware = false
              if(eName.equals("project"))
              {
              	i = i+3;
              }
              else if(eName.equals("title"))
              {
      
              	attribut_array.add(new ArrayList());
              	
              	value = attrs.getValue(i);
              	name ="Title";
           
              	attribut_array.get(k).add(name);
              	int j=0;
                  // Copies attributes i to i+21; with i at 0, i becomes 22 and the loop increment
                  // makes it 23, so a 22-attribute element yields exactly one row.
                  for(j=0; j<22; j++)  
                    {
                  	  value = attrs.getValue(i+j);
                    	attribut_array.get(k).add(value);
                    }
              	i = i+j;
              	k++;
              }
    		else if(eName.equals("sub_title"))
    		{
              	attribut_array.add(new ArrayList());
    			
              	name="Sub";
              	attribut_array.get(k).add(name);
              	
              	value = attrs.getValue(i);
              	
              	int j=0;
                  for(j=0; j<22; j++)  
                  {	
                  	value = attrs.getValue(i+j);
                  	attribut_array.get(k).add(value);
                  }
                  i = i+j;
              	k++;
    		}
        }

    }
    
    
    public ArrayList<ArrayList> getAttributes()
	{
		return attribut_array;
	}
}
