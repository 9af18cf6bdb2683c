package example;

import com.neusoft.uniecs.ExcAct;
import com.neusoft.uniecs.ExcConst;
import com.neusoft.uniecs.ExcEvent;
import com.neusoft.uniecs.TypeScheme;

/**
 * The shop's own schemes. Mode 2: a regN of this class runs, TypeScheme's only where this class
 * has none.
 */
public class ShopScheme extends TypeScheme
{
	public int mode = ExcConst.SCHEME_CUS_MODE;

	public void reg2(ExcEvent event)
	{
		ExcAct.out("ShopScheme.reg2: " + event.getException().getMessage() + " (code " + event.getCode() + ")");
	}
}
