/*
 * Stand-in for the outside number class Real that M uses and that no registry serves. It has only
 * the members M calls, and hands the arithmetic on to java.math.BigDecimal.
 */
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public class Real {

    private BigDecimal value;

    public Real() {
	value = BigDecimal.ZERO;
    }

    public Real(Real other) {
	value = other.value;
    }

    public Real(int number) {
	value = BigDecimal.valueOf(number);
    }

    public Real(String number) {
	value = new BigDecimal(number);
    }

    public void trunc() {
	value = value.setScale(0, RoundingMode.DOWN);
    }

    /**
     * The whole part, held at Integer.MAX_VALUE or MIN_VALUE beyond the int range.
     */
    public int toInteger() {
	BigDecimal whole = value.setScale(0, RoundingMode.DOWN);
	if (whole.compareTo(BigDecimal.valueOf(Integer.MAX_VALUE)) > 0) return Integer.MAX_VALUE;
	if (whole.compareTo(BigDecimal.valueOf(Integer.MIN_VALUE)) < 0) return Integer.MIN_VALUE;
	return whole.intValue();
    }

    public void add(Real other) {
	value = value.add(other.value);
    }

    public void mul(Real other) {
	value = value.multiply(other.value);
    }

    public void div(Real other) {
	value = value.divide(other.value, MathContext.DECIMAL64);
    }

    public void pow(Real exponent) {
	value = value.pow(exponent.toInteger());
    }

    public boolean equalTo(Real other) {
	return value.compareTo(other.value) == 0;
    }

    public boolean greaterThan(Real other) {
	return value.compareTo(other.value) > 0;
    }

    public boolean lessThan(Real other) {
	return value.compareTo(other.value) < 0;
    }

    public boolean lessEqual(Real other) {
	return value.compareTo(other.value) <= 0;
    }

    public String toString() {
	return value.stripTrailingZeros().toPlainString();
    }
}
