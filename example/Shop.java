package example;

import com.neusoft.uniecs.ExcAct;

import java.sql.SQLException;

/**
 * Each method throws and catches one exception; uniecs.xml gives each its scheme.
 */
public class Shop
{
	// [init]: scheme 1, so TypeScheme.reg1 logs the code of NumberFormatException
	public Shop(String price)
	{
		try
		{
			throw new NumberFormatException("price is not a number: " + price);
		}
		catch (NumberFormatException e)
		{
			ExcAct.doHandle(e);
		}
	}

	// buy: scheme 2, so ShopScheme.reg2 runs
	public int buy(String item)
	{
		try
		{
			throw new SQLException("no stock of " + item);
		}
		catch (SQLException e)
		{
			return ExcAct.doReturn(-1, e);
		}
	}

	// pay: mapping db, so DbHandler takes the SQLException instead of a scheme
	public boolean pay(int amount)
	{
		try
		{
			throw new SQLException("till closed, " + amount + " not paid");
		}
		catch (SQLException e)
		{
			return ExcAct.doReturn(false, e);
		}
	}

	// count: logged to the category "shop" of the class, message and trace
	public int count(String text)
	{
		try
		{
			throw new IllegalArgumentException("not a count: " + text);
		}
		catch (IllegalArgumentException e)
		{
			ExcAct.log("count failed", e);
			return 0;
		}
	}
}
