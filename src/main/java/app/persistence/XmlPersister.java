/*
 * Persists field values in an in-memory DOM document backed either by a file (MODE_FIC) or by a
 * WDObjet string value (MODE_STR). The constructor loads or creates the document and registers a
 * FlushListener with the runtime, so flush can later serialise it back to the file or into the
 * WDObjet. read and write map a field to an element path via buildNodeName and findElement, and
 * keep value, checksum and quid as child elements. findOrCreateChild and the text helpers do the
 * DOM walking. Writes change only the in-memory document until flush runs.
 */
package app.persistence;

import app.runtime.AndroidAppRuntime;
import app.text.TextConverter;
import app.log.Logger;
import app.detect.FileUtil;
import common.text.StringDecoder;

import app.widget.RenderHost;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.StringWriter;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlPersister extends PersisterBase  {
    /**
     * MODE_FIC keeps the document in the file at filePath; MODE_STR keeps it in the text held by
     * wdValue.
     */
    public static final int MODE_FIC =0 ;
    public static final int MODE_STR =1 ;

    /**
     * rootTagName heads every path built for windows and fields, so their elements hang below one
     * root element.
     */
    public static final String rootTagName;
    /**
     * Indices used here: 1 is the checksum child, 2 the quid child, 11 the value child and 3 the
     * log label for parse errors. In flush, 19/20 and 21/18 are the key/value pairs of the
     * transformer output properties.
     */
    public static final String[] tagNames;

    static {
    	xorDecode(toXorChars(""));
    	rootTagName = xorDecode(toXorChars(""));
    	tagNames  = new String[]  { 
    						    xorDecode(toXorChars("")),
                     			xorDecode(toXorChars("")),
                             	xorDecode(toXorChars("")),
                                xorDecode(toXorChars("")),
                                xorDecode(toXorChars("")),
                                xorDecode(toXorChars("")),
                                xorDecode(toXorChars("")),
                                xorDecode(toXorChars("")),
                                xorDecode(toXorChars("")),
                                xorDecode(toXorChars("")),
                                xorDecode(toXorChars("")),
                                xorDecode(toXorChars("")),
                                xorDecode(toXorChars("")),
                                xorDecode(toXorChars("")),
                                xorDecode(toXorChars("")),
                                xorDecode(toXorChars("")),
                                xorDecode(toXorChars("")),
                                xorDecode(toXorChars("")),
                                xorDecode(toXorChars("")),
                                xorDecode(toXorChars("")),
                                xorDecode(toXorChars("")),
                                xorDecode(toXorChars(""))
						      };
    }

    /**
     * Null when no parser could be configured or a file failed to parse; read then returns null,
     * and write and flush do nothing.
     */
    public Document     document  ;
 	public int mode = MODE_FIC ;
 	/**
 	 * Set only in file mode; in string mode flush writes into a StringWriter instead.
 	 */
 	public String filePath ="" ;
  	/**
  	 * Set only in string mode; flush stores the serialised document here through setValeur.
  	 */
  	public WDObjet wdValue = null;

   	/**
   	 * In file mode pOwner names the file and is dereferenced. A missing file starts a new
   	 * document, while an existing one is parsed; a parse failure is logged and leaves the document
   	 * null. In string mode pOwner supplies the WDObjet whose text is parsed.
   	 */
   	public XmlPersister(Object pOwner, int pMode )
 	{
		mode = pMode;
		if (mode==MODE_FIC) {
            File file = FileUtil.resolveFile(pOwner.toString());
            filePath = file.getPath() ;
            if (!file.exists()) { 
					try {
		                DocumentBuilderFactory factory =DocumentBuilderFactory.newInstance();
		                DocumentBuilder parser = factory.newDocumentBuilder() ;
		                document = parser.newDocument() ;
		                document.createElement(rootTagName) ;
					} catch(ParserConfigurationException parserError) {
						document=null ;
					}
 			} else {
					try {
		                DocumentBuilderFactory factory =DocumentBuilderFactory.newInstance();
		                DocumentBuilder parser = factory.newDocumentBuilder() ;
		                document=parser.parse( file);
					} catch(Exception e) { // si erreur de parsing
	                    Logger.log(tagNames[3], e);
					}
			}
 		} else {
 			        // A null or non-WDObjet owner is replaced by a new WDChaine, so wdValue is a
 			        // WDObjet from here on.
 			        if ((pOwner==null) || !(pOwner instanceof WDObjet))
			        pOwner=new WDChaine(""); // on reinit tout
			        wdValue= (WDObjet)pOwner ;           
                    if (wdValue.getString().equals(""))
                    {
                            try {
 										DocumentBuilderFactory factory =DocumentBuilderFactory.newInstance(); 										
        				                DocumentBuilder parser = factory.newDocumentBuilder() ;
 				  				        document=parser.newDocument() ;
                            } catch(Exception parserError) {
                                    // le document reste null
                            }
                    }
                    else                                                   
                    {
          							// Otherwise the text is converted to bytes by TextConverter
          							// and parsed. On a parse error a new empty document replaces
          							// it, and the next flush overwrites the text with that
          							// document.
          							byte[] buffer = TextConverter.stringToBytes(wdValue.getString()) ;
							        ByteArrayInputStream bais = new ByteArrayInputStream(buffer) ;
							              
                                    DocumentBuilderFactory factory =DocumentBuilderFactory.newInstance(); 										
        				            try {
		        				            DocumentBuilder parser = factory.newDocumentBuilder() ;
                                        document=parser.parse( bais); 					           
							         }
                                     catch(Exception e) {                                            
 				                            try {
		  				                    DocumentBuilder parser = factory.newDocumentBuilder() ;
				  				            document=parser.newDocument() ;
 				                            } catch(ParserConfigurationException parserError) {
				                                    document=null ;
  				                            }
                                     } 
                    }   
 		}   
		// Every instance, in either mode, registers a FlushListener; the runtime then holds a
		// reference to it and calls flush whenever it executes that listener.
		AndroidAppRuntime.instance.addListener(new FlushListener(this));
 	}

	public static String xorDecode(char[] chars) {
		int keysize = chars.length;
		for (int i = 0; keysize > i; i++) {
			chars[i] = (char) (chars[i] ^ ((i % 5 != 0) ? ((i % 5 != 1) ? ((i % 5 != 2) ? ((i % 5 != 3) ? 43 : 72) : 69) : 85) : 28));
		}
		return StringDecoder.decode(chars);
	}

	public static char[] toXorChars(String orig) {
		char[] origChars = orig.toCharArray();
		if (origChars.length == 1) {
			origChars[0] ^= 43;
		}
		return origChars;
	}

  /**
   * Windows get rootTagName plus their name, and columns extend their parent's path. Fields get
   * rootTagName, window name, parent-qualified path and their own name. Only spaces are replaced,
   * by underscores, so "my field" becomes "my_field"; there is no other normalisation or
   * lowercasing. The path is cached with support type 1.
   */
  public String buildNodeName(RenderHost pChamp) {

		StringBuffer str = new StringBuffer("");
		
		if (pChamp.isFenetre()) 		
		{
			str.append(rootTagName);
			str.append("");
			str.append(pChamp.getName());
		} else if (pChamp.isColonne()) {
			str.append(buildNodeName( pChamp.getPere()));
			str.append("");
			str.append(pChamp.getName());
		} else if (pChamp.isChamp()) {
			str.append(rootTagName);
			str.append("");
			str.append(pChamp.getFenetreMere().getNomFenetre());
			str.append(qualifyWithParent("",pChamp, ""));
			str.append("");
			str.append(pChamp.getName());
		}
		String ret = str.toString().replace(' ', '_');
		pChamp.setNomNoeudPersistance(ret, 1);
		return ret;
	}        
	/**
	 * In file mode the stream targets the file resolved from filePath, replacing its content. In
	 * string mode it collects text that is then stored in wdValue. Any failure, including the
	 * rethrown transform error, ends in the outer catch and is only logged.
	 */
	@Override
	public void flush()
 	{

	   if (document==null) return ;
               
 		try
		{       
			Source source = new DOMSource(document);
			File exchangeFile=null ;

    		exchangeFile=FileUtil.resolveFile(filePath);
   			StringWriter result = new StringWriter();


			Result resultat =null ;
			
			if (mode==MODE_FIC)
				resultat = new StreamResult(exchangeFile);
			else
				resultat = new StreamResult(result);
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
             try {
          		  transformer.setOutputProperty(tagNames[19], tagNames[20]) ;
 				  transformer.setOutputProperty(tagNames[21], tagNames[18]) ;                                                                                      
	   			  transformer.transform(source, resultat);
				  if (mode==MODE_STR)
 				      wdValue.setValeur(result.toString());
 				} catch(Exception exception) {
                                throw exception ;
                }
				  result.close() ;
				
		}
		catch(Exception e) {
		        Logger.log("", e);
		}
 	}     

	/**
	 * The path is looked up without creating elements, so reading never adds nodes to the
	 * document.
	 */
	@Override
	public String read(RenderHost champ) {
		String nomNoeud = tagNames[11] ;
		
		Element fenetre =findElement(buildNodeName(champ),false);
		String valeur=null ;
		if (fenetre!=null)
		{
            String quid = getElementText(fenetre, tagNames[2]);
            String chkSum = getElementText(fenetre, tagNames[1]);

			// The quid is compared as decimal text, so QUID 7 matches a quid child containing "7".
			// A missing child yields null, which fails both equality tests.
			if( StringDecoder.newBuilder("").append( champ.getQUID()).toString().equals(quid) && champ.getChecksum().equals(chkSum))
			{ 
				valeur= getElementText(fenetre, nomNoeud);
			}    		  
		}
		return valeur;
	}

	/**
	 * The cached path is reused only when it was built for support type 1. findElement then
	 * creates any missing elements along it, and the value, checksum and quid children are set.
	 * The changes stay in memory until flush.
	 */
	@Override
	public void write(RenderHost champ, String pValeur) {
		String nomNoeud = tagNames[11] ;
		String nomColonne = champ.getNomNoeudPersistance();
		if (nomColonne.equals("") || champ.getTypeSupportPersistance()!=1)
		{
			nomColonne = buildNodeName(champ);
			champ.setNomNoeudPersistance(nomColonne,1);
		}

		Element fenetre =findElement(nomColonne,true);
		if (fenetre!=null)
		{
			setElementText(fenetre, nomNoeud, pValeur);
			setElementText(fenetre, tagNames[1], champ.getChecksum());
			setElementText(fenetre, tagNames[2], StringDecoder.newBuilder("").append(champ.getQUID()).toString());
		}
	}
	
   	/**
   	 * Splits pNode with a StringTokenizer and descends one token at a time through
   	 * findOrCreateChild, starting from the document itself. Returns null when the document is null
   	 * or when a step finds nothing and creation is off; otherwise returns the element for the last
   	 * token.
   	 */
   	public final Element findElement( String pNode, boolean pAutoCreate) 
 	{
		if (document==null) return null ;
		
		StringTokenizer tok = new StringTokenizer(pNode,"");

		Element enfantCour = null ;
		Element enfantSuivant =null;
		while (tok.hasMoreElements()) {
			enfantCour = findOrCreateChild(enfantCour, tok.nextToken(), pAutoCreate) ;
			if (enfantCour==null)
				return null ;
			enfantSuivant=enfantCour ;

		}
		enfantCour=enfantSuivant ;
	
		return enfantCour ;	   
	}
 
	/**
	 * With no parent, the first element named pTag anywhere in the document is returned, and a
	 * missing one is created and appended to the document itself. With a parent,
	 * getElementsByTagName lists all descendants, so the loop skips those whose parent is not
	 * pParent. In A holding B/C and C, the nested B/C comes first and is passed over for A's own
	 * C. A missing direct child is created when pCreate is set; otherwise null is returned.
	 */
	public final Element findOrCreateChild( Element pParent, String pTag, boolean pCreate)
	{
		NodeList Enfants ;               
		
		if (pParent== null) 
		{ 
			Enfants=document.getElementsByTagName(pTag) ;

			if ((Enfants==null) || (Enfants.getLength()<1) )
			{
				if (pCreate)
				{
					Element e = document.createElement(pTag) ;
					document.appendChild(e) ;
					return e ;
				}
				return null ;
			}
			return (Element)Enfants.item(0) ;
		}

		Enfants=pParent.getElementsByTagName(pTag) ;
		int i = 0 ;
		while ((Enfants!=null) && (i<Enfants.getLength()) && (Enfants.item(i).getParentNode()!=pParent))
			i++ ;
		if ((Enfants==null) || (Enfants.getLength()<=i) )
		{
 			if (pCreate)
			{
				Element e = document.createElement(pTag) ;
				pParent.appendChild(e);				
				return e ;
			}
			return null ;
		}
		return (Element)Enfants.item(i) ;	

	}


	/**
	 * Looks up a direct child without creating it. Returns null when pElement or that child is
	 * missing, or when no text child qualifies. A text node equal to "\n" resets ret, so the
	 * result is the first other text node.
	 */
	public final String getElementText(Element pElement, String pNomNoeud)
	{
		String	ret = null;

		if (pElement != null)
		{
			pElement = findOrCreateChild(pElement, pNomNoeud,false);
			if (pElement != null)
			{
				// On récupère le premier noeud texte fils qui ne soit pas
				// un simple saut de ligne
				NodeList	nl = pElement.getChildNodes();

				for(int i = 0; i < nl.getLength(); i++)
				{
					Node	n = nl.item(i);
					if (n.getNodeType() == Node.TEXT_NODE)
					{
						ret = n.getNodeValue();
						if (ret.equals("\n"))
							ret=null ;
						else
							break ;
					}
				}
			}
		}
		
		return ret;
	}
	 
	/**
	 * Creates the direct child if needed. If its first child is a text node, that node's value is
	 * replaced; otherwise a new text node is appended after the existing content.
	 */
	public final void setElementText(Element pElement, String pNomNoeud, String pValeurNoeud)
	{
		if (pElement != null)
		{
			pElement = findOrCreateChild(pElement, pNomNoeud,true);

			Node n = pElement.getFirstChild();
			if ((n != null) && (n.getNodeType() == Node.TEXT_NODE))
				n.setNodeValue(pValeurNoeud);
			else
				pElement.appendChild(document.createTextNode(pValeurNoeud));
		}
	}

}
