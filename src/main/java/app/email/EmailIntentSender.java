/*
 * Builds an Android Intent to send an email and starts it from the activity held by
 * ActivityHolder. When sendEmail gets arguments, they alone supply the recipient, subject and
 * body. With no arguments, recipients, subject, text and attachments are read from
 * WDVariableEmail's static values. Intent keys and actions come from sendAction and extraKeys,
 * which are built at class load by passing encode's output to decode.
 */
package app.email;

import android.content.Intent;
import android.net.Uri;

import app.activity.ActivityHolder;
import app.detect.FileUtil;
import app.calendar.errors.EmailException;
import app.messages.MessageFormatter;
import app.runtime.AndroidAppRuntime;
import app.types.EmailValueList;

import common.text.StringDecoder;

import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.email.WDVariableEmail;

import java.io.File;
import java.util.ArrayList;

public class EmailIntentSender
{

	public static final String sendAction = decode(encode("")); 
	// decoded but not kept
	static { decode(encode("")); }
	public static final String[] extraKeys = new String[]{decode(encode("")),decode(encode("")),decode(encode("")),decode(encode("")),decode(encode("")),decode(encode("")),decode(encode("")),decode(encode("")),decode(encode("")),decode(encode("")),decode(encode("")),decode(encode(""))};
	/**
	 * Returns the characters of s; only a one-character string has that character XORed with 106,
	 * and other lengths pass through unchanged.
	 */
	public static char[] encode(String s){char[] c=s.toCharArray();if (c.length==1)c[0]^=106;return c;}
	/**
	 * XORs each character in place with a key chosen by its index modulo 5 (index 7 gives 2, so
	 * 116), then hands the array to StringDecoder.decode.
	 */
	public static String decode(char[] c){int j=c.length;for (int i=0; j > i; i++) {switch (i%5) {case 0: c[i]^=22;break;case 1: c[i]^=68;break;case 2: c[i]^=116;break;case 3: c[i]^=115;break;default: c[i]^=106;break;}}return StringDecoder.decode(c);}

	public static final void sendEmail(String... params) throws EmailException
	{
		Intent i=new Intent();
		
		i.setData( Uri.parse(extraKeys[2]));			

				
		// Arguments are recipient, subject and body in that order, and missing or null entries
		// count as empty. An empty subject or body is left off the intent, and this path does no
		// handler check.
		if (params!=null && params.length>0)
		{
			i.setAction(extraKeys[6]);
			
			// A null recipient still yields a one-element array holding an empty string.
			i.putExtra(extraKeys[10],new String[]{params[0]!=null?params[0]:""});			

			String sSubject="";
			if (params.length>1 && params[1]!=null)
				sSubject=params[1];
			
			if ((!sSubject.equals("")))
				i.putExtra(extraKeys[9],sSubject);

			String body="";
			if (params.length>2 && params[2]!=null)
				body=params[2];

			if ((!body.equals("")))
				i.putExtra(extraKeys[3],body);
			
		}
		else
		{			
			boolean useMultiple = false;

			// The multiple-send action is tried only for two or more attachments and is kept only
			// when resolveActivity finds a handler; the type set from extraKeys[4] stays on the
			// intent even after a fallback.
			if (WDVariableEmail.getNbAttache().getInt() > 1)
			{
				i.setAction(sendAction);
				i.setType(extraKeys[4]);
				useMultiple = (i.resolveActivity(AndroidAppRuntime.instance.getPackageManager()) != null); 				
			}

			if (!useMultiple)
			{
				i.setAction(extraKeys[6]);
				// If the fallback action has no handler either, sending stops with EmailException
				// before any field is read.
				if (i.resolveActivity(AndroidAppRuntime.instance.getPackageManager()) == null)
				{
					throw new EmailException(MessageFormatter.format(extraKeys[5]));
				}					
			
			}

			int j;

			if (WDVariableEmail.k==null)
				WDVariableEmail.k=new EmailValueList(10,7,8);
			
			j=WDVariableEmail.k.getInt();			
			if (j>0)
			{
				String[] dest=new String[j];
				// Lists are 1-based: entry k fills slot k-1.
				for (int k=1;j>=k;k++)
				{
					dest[k-1]=WDVariableEmail.getDestinataire().get(k).getString();
				}
				
				i.putExtra(extraKeys[10], dest);					
			}

			if (WDVariableEmail.h==null)
				WDVariableEmail.h=new EmailValueList(10,35,8);
			
			j=WDVariableEmail.h.getInt();			
			if (j>0)
			{
				String[] dest=new String[j];
				for (int k=1;j>=k;k++)
				{
					if (WDVariableEmail.b==null)
						WDVariableEmail.b=new EmailValueList(10,36,WDChaine.a());

					dest[k-1]=WDVariableEmail.b.get(k).getString();				
				}				
				
				i.putExtra(extraKeys[11], dest);
			}

						
			int nbf1,nbf2;
			
			if (WDVariableEmail.i==null)
				WDVariableEmail.i=new EmailValueList(10,12,8);
			
			nbf1=WDVariableEmail.i.getInt();
			
			if (WDVariableEmail.j==null)
				WDVariableEmail.j=new EmailValueList(10,12,8);
			
			nbf2=WDVariableEmail.j.getInt();
			
			// Both counts size one array. For example, with 2 from i and 3 from j, entries 1–2 of
			// c fill slots 0–1 and entries 1–3 of d fill slots 2–4, all under extraKeys[8].
			j = nbf1+nbf2;
			
			if (j>0)
			{
				
				String[] dest=new String[j];

				if (WDVariableEmail.i==null)
					WDVariableEmail.i=new EmailValueList(10,12,8);
				
				j=WDVariableEmail.i.getInt();												
								
				for (int k=1;j>=k;k++)
				{
					if (WDVariableEmail.c==null)
						WDVariableEmail.c=new EmailValueList(10,11,WDChaine.a());

					dest[k-1]=WDVariableEmail.c.get(k).getString();				
				}

				if (WDVariableEmail.j==null)
					WDVariableEmail.j=new EmailValueList(10,12,8);
				
				nbf2=WDVariableEmail.j.getInt();
				
				for (int k=1;nbf2>=k;k++)
				{
					if (WDVariableEmail.d==null)
						WDVariableEmail.d=new EmailValueList(10,11,WDChaine.a());

					dest[k-1+j]=WDVariableEmail.d.get(k).getString();				
				}

				i.putExtra(extraKeys[8], dest);
			}

			String sujet=WDVariableEmail.getSujet().getString();
			
			if(!sujet.equals(""))				
				i.putExtra(extraKeys[9],sujet);				

			String ent;
			
			if (WDVariableEmail.f==null)
				WDVariableEmail.f=new EmailValueList(10,8,WDChaine.a());
			
			ent=WDVariableEmail.f.getString();
			
			if(!ent.equals(""))				
				i.putExtra(extraKeys[3],ent);				
			
			String c;
			File f=null;			
			// Empty paths and paths whose resolved file does not exist are skipped, so fewer Uris
			// than attachments may be sent; an empty list adds no extra.
			if (useMultiple)
			{
				int nbi=WDVariableEmail.getNbAttache().getInt();
				
				ArrayList<Uri> list=new ArrayList<Uri>(nbi);
				
				for (int k=1;nbi>=k;k++)
				{						
					c=WDVariableEmail.getAttache().get(k).getString();
									
					if (!c.equals(""))
					{
						f=FileUtil.resolveFile(c);
						
						if (f.exists())
							list.add(Uri.fromFile(f) );
					}
				}

				if (list.size()>0)																				
					i.putParcelableArrayListExtra(extraKeys[7], list);										
			}
			else
			{
				// The single-send path uses only the first attachment.
				if (WDVariableEmail.getNbAttache().getInt()>0)
				{
					c=WDVariableEmail.getAttache().get(1).getString();
					if (!c.equals(""))
					{
						f=FileUtil.resolveFile(c);
						
						if (f.exists())								
							i.putExtra(extraKeys[7], Uri.fromFile(f));
					}
				}
			}
		}		

		ActivityHolder.getActivity().startActivity(i);		
	}
}
