/*
 * Mutable data holder for a name, type, quid and checksum; the constructor sets zero values and a
 * checksum of "0".
 */
package app.persistence;

public class PersistenceRecord 
{
		public String name ;
		public int    type ;
		public long   quid ;
		public String checksum ;
		
		public PersistenceRecord()
		{
			name = "" ;
			type = 0  ;
			quid = 0  ;
			checksum="0" ;
		}
}
