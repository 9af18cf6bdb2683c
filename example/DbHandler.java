package example;

import com.neusoft.uniecs.ExcAct;
import com.neusoft.uniecs.ExcHandler;

/**
 * Mapped to java.sql.SQLException as "db" in uniecs.xml.
 */
public class DbHandler implements ExcHandler
{
	public void execute(Throwable throwable)
	{
		ExcAct.out("DbHandler took: " + throwable.getMessage());
	}
}
