import torsatia.contractname.ContractNameFormatter;

/** Prints, for each contract code, its normalized form, its English name and its Chinese name. */
public class FormatCodes {
    public static void main(String[] args) {
	if (args.length == 0) {
	    System.out.println("usage: java -cp target/classes examples/FormatCodes.java CODE...");
	    return;
	}
	ContractNameFormatter formatter = new ContractNameFormatter();
	for (String code : args) {
	    formatter.setLocalized();
	    formatter.formatCode(code);
	    String english = formatter.getDisplayName();
	    formatter.clearLocalized();
	    formatter.formatCode(code);
	    System.out.println(code + " " + ContractNameFormatter.normalizeCode(code) + " " + english + " " + formatter.getDisplayName());
	}
    }
}
