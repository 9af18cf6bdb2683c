package example;

import com.neusoft.uniecs.ExcAct;

/**
 * The caller's part: init from the file named on the command line, then a shop whose catch
 * blocks hand their exceptions to ExcAct.
 */
public class Main
{
	public static void main(String[] args)
	{
		ExcAct.init(args[0]);
		Shop shop = new Shop("free");
		System.out.println("buy(\"apple\") returned " + shop.buy("apple"));
		System.out.println("pay(10) returned " + shop.pay(10));
		System.out.println("count(\"ten\") returned " + shop.count("ten"));
	}
}
