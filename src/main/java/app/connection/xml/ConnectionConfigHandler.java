package app.connection.xml;

import app.database.hf.ColumnInfo;
import app.database.hf.ConfigHandler;
import app.database.hf.DatasourceConfig;
import app.text.TextConverter;
import app.calendar.labels.DeviceHelper;
import app.calendar.labels.StringUtils;
import app.runtime.ClientMode;
import common.text.StringDecoder;

import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class ConnectionConfigHandler extends DefaultHandler implements ConfigHandler {
    public static String xorDecode(char[] encoded) {
		int key1 ;
		int len = encoded.length;
		for(int i = 0; i < len; i++) {
			switch(i % 5) {
				case 0:
					key1 = 18;
					break;
	            case 1:
	            	key1 = 35;
	            	break;
	            case 3:
	            case 2:
	            	key1 = 31;
	            	break;
	            case 4:
	            default:
	            	key1 = 86;
	            	break;
			}
			encoded[i] = (char)(encoded[i] ^ key1);
		}
		return StringDecoder.decode(encoded);
	}

	public static char[] toCharArray(String str) {
		char chars1[] = str.toCharArray();
		if(chars1.length == 1) {
			chars1[0] = (char) (86 ^ chars1[0]);
		}
		return chars1;
	}

	public static final String DECODE_KEY = xorDecode(toCharArray(""));
	public static final String CAPTION_ATTR = xorDecode(toCharArray(""));
	public static final String OPTIONAL_ATTR = xorDecode(toCharArray(""));
	public static final String NUMBER_ATTR = xorDecode(toCharArray(""));
	public static final String ENCODED_TAG = xorDecode(toCharArray(""));
	public static final String SIZE_TAG = xorDecode(toCharArray(""));
	public static final String EXTRA_ATTR = xorDecode(toCharArray(""));
	public static final String DEFINITION_TAG = xorDecode(toCharArray(""));
	public static final String FLAG_ATTR = xorDecode(toCharArray(""));
	public static final String ITEM_TAG = xorDecode(toCharArray(""));
	public static final String NAME_ATTR = xorDecode(toCharArray(""));
	public static final String PARAM_VALUE_TAG = xorDecode(toCharArray(""));
	public static final String DESCRIPTOR_ATTR = xorDecode(toCharArray(""));
	public static final String PARAM_TAG = xorDecode(toCharArray(""));
	public static final String LIMIT_TAG = xorDecode(toCharArray(""));
	public static final String SECOND_KIND_TAG = xorDecode(toCharArray(""));
	public static final String DATASOURCE_TAG = xorDecode(toCharArray(""));
	public static final String SECONDARY_TAG = xorDecode(toCharArray(""));
	public static final String FIRST_KIND_TAG = xorDecode(toCharArray(""));
	public static final String EXTRA_TAG = xorDecode(toCharArray(""));
	public static final String VERSION_ATTR = xorDecode(toCharArray(""));
	public static final String PRIMARY_TAG = xorDecode(toCharArray(""));
	public static final String COUNT_TAG = xorDecode(toCharArray(""));
	
	public static final String STATE_TAG;
	public static final String CONTEXT_ATTR;
	public static final String MARKED_ATTR;
	public static final String ITEM_CAPTION_ATTR;
	public static final String ROOT_TAG;
	public static final String CONNECTION_TAG;
	
	public boolean inConnection = false;
	public boolean inDatasource = false;
	public boolean inItem = false;
	public boolean inRootBlock = false;
	public boolean inParam = false;
	public boolean inParamValue = false;
	
	public String currentTag = "";
	public WDHF_Connexion connection = null;
	public DatasourceConfig datasource = null;
	public ColumnInfo item = null;
	public String optionName = "";
	public WDHF_Contexte context = null;
	public int version = 1;
	
	public ConnectionConfigHandler(WDHF_Contexte context) {
		this.context = context;
	}
	
	public void reset() {

		currentTag = null;
		connection = null;
		datasource = null;
		item = null;
		optionName = null;
		context = null;
	}
	
	public void characters(char[] dataChars, int charStart, int charCount) 
	{
		String detail = new String(dataChars,charStart,charCount).trim();
		if (detail.equals("")) return;

		if (inConnection)
		{
			if (inRootBlock)
			{
				if (connection != null)
				{
					// connection parameters
					if (currentTag.equals(PRIMARY_TAG)) 
						connection.e(detail);
					else if (currentTag.equals(SECONDARY_TAG))
						connection.a(detail);
					else if (currentTag.equals(ENCODED_TAG))
					{
						// from version 2 on, this value is stored encoded
						if(version >= 2)
						{
							detail =  TextConverter.bytesToString(TextConverter.stringToBytes(TextConverter.decode(detail, DECODE_KEY)));
						}
						connection.f(detail);
					}
					else if (currentTag.equals(EXTRA_TAG))
						connection.c(detail);
				}
			}
			else if (inDatasource)
			{
				if (inItem)
				{
					if (inParam && inParamValue)
					{
						// Item option
						if (currentTag.equals(STATE_TAG))
						{
							item.setOption(optionName,!Boolean.parseBoolean(detail) );
							currentTag = "";
						}
					}
					else if (currentTag.equals(SIZE_TAG))
						item.size = Integer.parseInt(detail);
					else if (currentTag.equals(COUNT_TAG))
						item.count = Integer.parseInt(detail);
					else if (currentTag.equals(STATE_TAG))
						item.enabled = !Boolean.parseBoolean(detail);
					else if (currentTag.equals(LIMIT_TAG))
						item.limit = Integer.parseInt(detail);
				}
			}
		}
	} // end of characters() method
	
	static {
		xorDecode(toCharArray(""));
		STATE_TAG = xorDecode(toCharArray(""));
		CONTEXT_ATTR = xorDecode(toCharArray(""));
		MARKED_ATTR = xorDecode(toCharArray(""));
		ITEM_CAPTION_ATTR = xorDecode(toCharArray(""));
		ROOT_TAG = xorDecode(toCharArray(""));
		CONNECTION_TAG = xorDecode(toCharArray(""));
	}
	
	public void startElement(String uri, String localName, String qname, Attributes xa)
	{
		// la méthode standard, passer du nom d'élément au nommage de la balise
		String detail;
		if (DeviceHelper.getDefaultMode() != ClientMode.STANDARD) localName = qname;
		
		if (inConnection)
		{
			if (!inRootBlock && !inItem)
			{
				if (localName.equals(CONNECTION_TAG)) 
				{
					if (connection == null)
						connection = new WDHF_Connexion(xa.getValue(NAME_ATTR),Integer.parseInt(xa.getValue(NUMBER_ATTR)));
					inRootBlock = true;
				}
				else if (localName.equals(DATASOURCE_TAG)) 
				{
					inDatasource = true;
					if (datasource == null)
					{
						datasource = new DatasourceConfig(xa.getValue(NAME_ATTR));
						if (xa.getValue(CAPTION_ATTR) == null)
							datasource.setCaption("");
						else
							datasource.setCaption(xa.getValue(CAPTION_ATTR));
						datasource.setDescriptor(xa.getValue(DESCRIPTOR_ATTR));
						detail = xa.getValue(MARKED_ATTR);
						if (detail != null)
							datasource.setMarked(detail.equals(""));
						detail = xa.getValue(EXTRA_ATTR);
						if (detail != null)
							datasource.setExtra(detail);
					}
				}
				else if (localName.equals(ITEM_TAG)) 
				{
					inItem = true;
					if (item == null)
						item = new ColumnInfo(xa.getValue(NAME_ATTR));
				}
			}
			else
			{
				currentTag = localName;
				if (inItem)
				{
					if (localName.equals(DEFINITION_TAG))
					{
						if (xa.getValue(FLAG_ATTR).equals(""))
						{
							item.setCaption(xa.getValue(ITEM_CAPTION_ATTR));
							item.optional = xa.getValue(OPTIONAL_ATTR).equals("");
						}
						else
							item.flagged = true;
					}
					else if (localName.equals(PARAM_TAG))
						inParam = true;
					else if (localName.equals(PARAM_VALUE_TAG))
					{
						inParamValue = true;
						if (optionName.equals(""))
							optionName = xa.getValue(NAME_ATTR);
					}
					else if (currentTag.equals(FIRST_KIND_TAG))
						item.kind = 1;
					else if (currentTag.equals(SECOND_KIND_TAG))
						item.kind = 2;
				}
			}
		}
		else if (localName.equals(ROOT_TAG))
		{
			inConnection = true;
			String versionText = xa.getValue(VERSION_ATTR);
			if (versionText != null)
				version = TextConverter.parseInt(versionText);
			String contextOption = xa.getValue(CONTEXT_ATTR);
			if (contextOption != null)
				context.h(contextOption);
		}
	} // end of startElement() method

	public void endElement(String uri, String localName, String qname)
	{
		if (DeviceHelper.getDefaultMode() != ClientMode.STANDARD) localName = qname;

		if (localName.equals(ROOT_TAG))
			inConnection = false;
		else if (localName.equals(CONNECTION_TAG))
		{
			inRootBlock = false;
			if (connection != null)
			{
				context.a(connection);
				connection = null;
			}
		}
		else if (localName.equals(DATASOURCE_TAG))
		{
			inDatasource = false;
			if (datasource != null)
			{
				context.a(datasource, false);
				datasource = null;
			}
		}
		else if (localName.equals(ITEM_TAG))
		{
			inItem = false;
			if (datasource != null)
				datasource.addColumn(item);
			item = null;
		}
		else if (localName.equals(PARAM_TAG))
			inParam = false;
		else if (localName.equals(PARAM_VALUE_TAG))
		{
			inParamValue = false;
			optionName = "";
		}
	} // end of endElement() method
}
