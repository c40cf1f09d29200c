public class BoardHotello {
}
