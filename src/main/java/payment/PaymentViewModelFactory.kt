package payment

/**
 * The factory that the payment screen is injected with. The screen only holds it; nothing reads a
 * member of it yet.
 */
class PaymentViewModelFactory
